package com.talromex.game.permission.controller;

import static org.assertj.core.api.Assertions.assertThat;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class SystemGradeRuleControllerTest extends ApiTestSupport {
    private static final String API = "/api/permission/gradeRule";

    @Test
    void savedRuleIsStoredUpdatedAndDeleted() throws Exception {
        String id = postJson(API + "/saveOrUpdate",
                "{\"gradeId\":7,\"score\":100,\"grade\":\"L2\",\"monetary\":12.50}").asText();
        postJson(API + "/saveOrUpdate", "{\"id\":\"" + id + "\",\"score\":200}");
        assertThat(jdbc.queryForMap("SELECT grade_id, score, monetary FROM t_system_grade_rule WHERE id = ?", id))
                .containsEntry("grade_id", 7L).containsEntry("score", 200L)
                .containsEntry("monetary", new BigDecimal("12.50"));

        get(API + "/deleteById?id=" + id);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM t_system_grade_rule", Integer.class)).isZero();
    }
}
