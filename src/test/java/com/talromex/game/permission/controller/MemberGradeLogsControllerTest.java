package com.talromex.game.permission.controller;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

class MemberGradeLogsControllerTest extends ApiTestSupport {
    private static final String API = "/api/permission/memberGradeLog";

    @Test
    void saveOrUpdateStampsCreateDateOnNewRecordOnly() throws Exception {
        String id = postJson(API + "/saveOrUpdate", "{\"memberId\":\"m1\"}").asText();
        assertThat(jdbc.queryForObject("SELECT create_date FROM t_member_grade_logs WHERE id = ?", Object.class, id))
                .isNotNull();

        postJson(API + "/saveOrUpdate", "{\"id\":\"" + id + "\",\"memberId\":\"m1\","
                + "\"createDate\":\"2020-01-02T03:04:05.000+00:00\"}");
        assertThat(postJson(API + "/findList", "{\"id\":\"" + id + "\"}").get(0).get("createDate").asText())
                .startsWith("2020-01-02T03:04:05");
    }

    @Test
    void findListAnswersTheMembersLogsNewestFirst() throws Exception {
        jdbc.update("INSERT INTO t_member_grade_logs (id, member_id, create_date) VALUES "
                + "('old', 'm1', '2024-01-01'), ('new', 'm1', '2025-01-01'), ('other', 'm2', '2026-01-01')");
        JsonNode list = postJson(API + "/findList", "{\"memberId\":\"m1\"}");
        assertThat(list).extracting(log -> log.get("id").asText()).containsExactly("new", "old");
    }

    @Test
    void findPageHonoursCurrentAndSize() throws Exception {
        jdbc.update("INSERT INTO t_member_grade_logs (id, member_id, create_date) VALUES "
                + "('a', 'm1', '2024-01-01'), ('b', 'm1', '2025-01-01'), ('c', 'm1', '2026-01-01')");
        JsonNode page = postJson(API + "/findPage", "{\"memberId\":\"m1\",\"current\":2,\"size\":2}");
        assertThat(page.get("total").asLong()).isEqualTo(3);
        assertThat(page.get("current").asLong()).isEqualTo(2);
        assertThat(page.get("records")).extracting(log -> log.get("id").asText()).containsExactly("a");
    }
}
