package com.talromex.game.permission.controller;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

class PermissionGradeControllerTest extends ApiTestSupport {
    private static final String API = "/api/permission/permissionGrade";

    @Test
    void savedPermissionIsListedPagedAndDeleted() throws Exception {
        String id = postJson(API + "/saveOrUpdate", "{\"permissionKey\":\"export\",\"v1\":\"no\",\"v5\":\"yes\"}")
                .asText();
        postJson(API + "/saveOrUpdate", "{\"permissionKey\":\"import\"}");

        JsonNode list = postJson(API + "/findList", "{\"permissionKey\":\"export\"}");
        assertThat(list).hasSize(1);
        assertThat(list.get(0).get("id").asText()).isEqualTo(id);
        assertThat(list.get(0).get("v5").asText()).isEqualTo("yes");

        JsonNode page = postJson(API + "/findPage", "{\"current\":1,\"size\":1}");
        assertThat(page.get("total").asLong()).isEqualTo(2);
        assertThat(page.get("records")).hasSize(1);

        assertThat(get(API + "/deleteById?id=" + id).asText()).isEqualTo(id);
        assertThat(postJson(API + "/findList", "{\"permissionKey\":\"export\"}")).isEmpty();
    }

    @Test
    void permissionByKeyReadsTheColumnOfTheMembersGradeAndCachesIt() throws Exception {
        jdbc.update("INSERT INTO t_system_grade (id, name, code, grade) VALUES ('g2', 'Silver', 'silver', 'L2')");
        jdbc.update("INSERT INTO t_sys_member_grade (id, member_id, grade_id) VALUES ('mg', '0000003', 'g2')");
        jdbc.update("INSERT INTO t_permission_grade (id, permission_key, L1, L2) VALUES ('p', 'export', 'no', 'yes')");

        assertThat(get(API + "/permissionByKey?permissionKey=export").asText()).isEqualTo("yes");
        assertThat(redis.opsForValue().get("export_L2")).isEqualTo("yes");

        redis.opsForValue().set("export_L2", "cached");
        assertThat(get(API + "/permissionByKey?permissionKey=export").asText()).isEqualTo("cached");
    }

    @Test
    void permissionByKeyWithoutARowOrValueAnswersNullAndCachesNothing() throws Exception {
        redis.opsForValue().set("grade_0000003", "L1");
        assertThat(get(API + "/permissionByKey?permissionKey=missing").isNull()).isTrue();
        assertThat(redis.hasKey("missing_L1")).isFalse();

        jdbc.update("INSERT INTO t_permission_grade (id, permission_key, L2) VALUES ('p', 'export', 'yes')");
        assertThat(get(API + "/permissionByKey?permissionKey=export").isNull()).isTrue();
        assertThat(redis.hasKey("export_L1")).isFalse();

        redis.delete("grade_0000003");
        assertThat(get(API + "/permissionByKey?permissionKey=export").isNull()).isTrue();
    }
}
