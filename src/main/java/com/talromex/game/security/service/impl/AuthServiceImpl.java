package com.talromex.game.security.service.impl;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talromex.game.security.constants.Constants;
import com.talromex.game.security.service.AuthService;

import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import me.chanjar.weixin.common.util.XmlUtils;
import me.chanjar.weixin.common.util.crypto.WxCryptUtil;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

/**
 * The authorisation flow of a third-party platform on the open platform: the pushed
 * component_verify_ticket is kept in Redis and exchanged for a component_access_token, which buys
 * the pre_auth_code of the authorisation page and the authorisation info of an auth_code.
 */
@Service
public class AuthServiceImpl implements AuthService {
    @Autowired
    private RedisTemplate<String, String> redisTemplate;
    @Autowired
    private ObjectMapper objectMapper;

    private final RestTemplate restTemplate = new RestTemplate();

    @Value("${wx.open.component-appid}")
    private String componentAppid;
    @Value("${wx.open.component-secret}")
    private String componentSecret;
    @Value("${wx.open.component-token}")
    private String componentToken;
    @Value("${wx.open.component-aes-key}")
    private String componentAesKey;
    /**
     * When set, takes the place of the scheme and host of the Constants' URLs.
     */
    @Value("${wx.open.platform-address:}")
    private String platformAddress;

    @Override
    public String getAuthUrl() {
        JsonNode answer = post(Constants.PRE_AUTH_CODE_URL + "?component_access_token=" + getComponentAccessToken(),
                Map.of("component_appid", componentAppid));
        return platformUrl(Constants.MANAGE_AUTH_URL) + "?component_appid=" + componentAppid
                + "&pre_auth_code=" + field(answer, "pre_auth_code")
                + "&redirect_uri=" + URLEncoder.encode(Constants.REDIRECT_URI, StandardCharsets.UTF_8);
    }

    @Override
    public String authCallBack(String authCode) {
        return post(Constants.QUERY_AUTH_URL + "?component_access_token=" + getComponentAccessToken(),
                Map.of("component_appid", componentAppid, "authorization_code", authCode)).toString();
    }

    /**
     * Checks the signature and decrypts the body; a body whose signature does not verify throws
     * and stores nothing.
     */
    @Override
    public void getComponentVerifyTicket(String timestamp, String nonce, String msgSignature, String postData)
            throws Exception {
        WxCryptUtil cryptUtil = new WxCryptUtil(componentToken, componentAesKey, componentAppid);
        Object ticket = XmlUtils.xml2Map(cryptUtil.decrypt(msgSignature, timestamp, nonce, postData))
                .get("ComponentVerifyTicket");
        // The same URL also receives other events, which carry no ticket.
        if (ticket != null) {
            redisTemplate.opsForValue().set(Constants.CACHE_TICKET_KEY, ticket.toString());
        }
    }

    private String getComponentAccessToken() {
        JsonNode answer = post(Constants.COMPONENT_TOKEN_URL, Map.of("component_appid", componentAppid,
                "component_appsecret", componentSecret,
                "component_verify_ticket", redisTemplate.opsForValue().get(Constants.CACHE_TICKET_KEY)));
        return field(answer, "component_access_token");
    }

    private JsonNode post(String url, Map<String, String> body) {
        try {
            return objectMapper.readTree(restTemplate.postForObject(platformUrl(url), body, String.class));
        } catch (JsonProcessingException e) {
            throw new IllegalStateException("Unreadable answer from " + url, e);
        }
    }

    private static String field(JsonNode answer, String name) {
        if (!answer.hasNonNull(name)) {
            throw new IllegalStateException("The platform answered " + answer);
        }
        return answer.get(name).asText();
    }

    private String platformUrl(String url) {
        if (StringUtils.isEmpty(platformAddress)) {
            return url;
        }
        URI uri = URI.create(url);
        return platformAddress + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
    }
}
