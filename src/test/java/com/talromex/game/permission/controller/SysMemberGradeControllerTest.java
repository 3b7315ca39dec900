package com.talromex.game.permission.controller;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

class SysMemberGradeControllerTest extends ApiTestSupport {
    private static final String API = "/api/permission/memberGrade";

    @Test
    void saveOrUpdateStampsCreateDateOnInsertAndUpdateDateOnUpdate() throws Exception {
        String id = postJson(API + "/saveOrUpdate", "{\"memberId\":\"m1\",\"gradeId\":\"g1\"}").asText();
        JsonNode created = postJson(API + "/findList", "{\"id\":\"" + id + "\"}").get(0);
        assertThat(created.get("createDate").isNull()).isFalse();
        assertThat(created.get("updateDate").isNull()).isTrue();

        postJson(API + "/saveOrUpdate", "{\"id\":\"" + id + "\",\"memberId\":\"m1\",\"gradeId\":\"g2\"}");
        JsonNode updated = postJson(API + "/findList", "{\"memberId\":\"m1\"}").get(0);
        assertThat(updated.get("gradeId").asText()).isEqualTo("g2");
        assertThat(updated.get("updateDate").isNull()).isFalse();
        assertThat(updated.get("createDate")).isEqualTo(created.get("createDate"));
    }

    @Test
    void findPageAndDeleteById() throws Exception {
        jdbc.update("INSERT INTO t_sys_member_grade (id, member_id, grade_id) VALUES "
                + "('a', 'm1', 'g1'), ('b', 'm1', 'g2'), ('c', 'm2', 'g1')");
        JsonNode page = postJson(API + "/findPage", "{\"gradeId\":\"g1\",\"current\":1,\"size\":1}");
        assertThat(page.get("total").asLong()).isEqualTo(2);
        assertThat(page.get("records")).hasSize(1);

        assertThat(get(API + "/deleteById?id=a").asText()).isEqualTo("a");
        assertThat(postJson(API + "/findList", "{}")).extracting(row -> row.get("id").asText())
                .containsExactlyInAnyOrder("b", "c");
    }

    @Test
    void findGradeByMemberIdReadsTheGradeOnMissAndTheCacheOnHit() throws Exception {
        jdbc.update("INSERT INTO t_system_grade (id, name, code, grade) VALUES ('g3', 'Gold', 'gold', 'L3')");
        jdbc.update("INSERT INTO t_sys_member_grade (id, member_id, grade_id) VALUES ('mg', 'm1', 'g3')");

        assertThat(get(API + "/findGradeByMemberId?memberId=m1").asText()).isEqualTo("L3");
        assertThat(redis.opsForValue().get("grade_m1")).isEqualTo("L3");

        redis.opsForValue().set("grade_m1", "L5");
        assertThat(get(API + "/findGradeByMemberId?memberId=m1").asText()).isEqualTo("L5");
    }

    @Test
    void findGradeByMemberIdWithoutAGradeAnswersNullAndCachesNothing() throws Exception {
        assertThat(get(API + "/findGradeByMemberId?memberId=nobody").isNull()).isTrue();
        assertThat(redis.hasKey("grade_nobody")).isFalse();

        jdbc.update("INSERT INTO t_system_grade (id, name, code) VALUES ('g0', 'None', 'none')");
        jdbc.update("INSERT INTO t_sys_member_grade (id, member_id, grade_id) VALUES ('mg', 'm0', 'g0')");
        assertThat(get(API + "/findGradeByMemberId?memberId=m0").isNull()).isTrue();
        assertThat(redis.hasKey("grade_m0")).isFalse();
    }
}
