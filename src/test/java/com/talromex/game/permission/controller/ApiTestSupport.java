package com.talromex.game.permission.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * Runs the started program against the test database and Redis index, both emptied before each
 * test, and answers the data of each JSON response.
 */
@SpringBootTest
@AutoConfigureMockMvc
@ActiveProfiles("test")
abstract class ApiTestSupport {
    @Autowired
    MockMvc mockMvc;
    @Autowired
    ObjectMapper objectMapper;
    @Autowired
    JdbcTemplate jdbc;
    @Autowired
    StringRedisTemplate redis;

    @BeforeEach
    void emptyStores() {
        for (String table : new String[] { "t_permission_grade", "t_system_grade", "t_system_grade_rule",
                "t_sys_member_grade", "t_member_grade_logs" }) {
            jdbc.update("DELETE FROM " + table);
        }
        redis.delete(redis.keys("*"));
    }

    JsonNode postJson(String path, String json) throws Exception {
        return data(post(path).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    JsonNode get(String pathAndQuery) throws Exception {
        return data(MockMvcRequestBuilders.get(pathAndQuery));
    }

    private JsonNode data(RequestBuilder request) throws Exception {
        String body = mockMvc.perform(request).andExpect(status().isOk()).andReturn().getResponse()
                .getContentAsString(StandardCharsets.UTF_8);
        return objectMapper.readTree(body).get("data");
    }
}
