package com.talromex.game.permission.controller;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

class SystemGradeControllerTest extends ApiTestSupport {
    private static final String API = "/api/permission/systemGrade";

    @Test
    void savedGradesMatchBySubstringPageAndDelete() throws Exception {
        String gold = postJson(API + "/saveOrUpdate", "{\"name\":\"Gold\",\"code\":\"gold\",\"grade\":\"L3\"}")
                .asText();
        postJson(API + "/saveOrUpdate", "{\"name\":\"Silver\",\"code\":\"silver\",\"grade\":\"L2\"}");

        assertThat(postJson(API + "/findList", "{\"name\":\"ol\",\"code\":\"old\",\"grade\":\"3\"}"))
                .extracting(grade -> grade.get("id").asText()).containsExactly(gold);
        assertThat(postJson(API + "/findList", "{\"grade\":\"L\"}")).hasSize(2);

        JsonNode page = postJson(API + "/findPage", "{\"current\":2,\"size\":1}");
        assertThat(page.get("total").asLong()).isEqualTo(2);
        assertThat(page.get("records")).hasSize(1);

        get(API + "/deleteById?id=" + gold);
        assertThat(postJson(API + "/findList", "{}")).extracting(grade -> grade.get("name").asText())
                .containsExactly("Silver");
    }
}
