package com.talromex.game.security.controller;

import static org.assertj.core.api.Assertions.assertThat;

import com.talromex.game.security.constants.Constants;
import com.talromex.game.security.service.AuthService;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import me.chanjar.weixin.common.util.crypto.WxCryptUtil;
import openplatform.OpenPlatformStub;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * The authorisation flow through the started program and the open platform's stand-in.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@ActiveProfiles("test")
class WxAuthControllerTest {
    private static final int PLATFORM_PORT = freePort();
    private static final HttpClient HTTP = HttpClient.newHttpClient();

    @LocalServerPort
    int port;
    @Value("${wx.open.component-appid}")
    String appid;
    @Value("${wx.open.component-secret}")
    String secret;
    @Value("${wx.open.component-token}")
    String token;
    @Value("${wx.open.component-aes-key}")
    String aesKey;
    @Autowired
    StringRedisTemplate redis;
    @Autowired
    AuthService authService;
    OpenPlatformStub platform;

    @DynamicPropertySource
    static void platformAddress(DynamicPropertyRegistry registry) {
        registry.add("wx.open.platform-address", () -> "http://127.0.0.1:" + PLATFORM_PORT);
    }

    @BeforeEach
    void startPlatform() throws Exception {
        platform = new OpenPlatformStub(PLATFORM_PORT, api("/getComponentVerifyTicket"), appid, secret, token, aesKey);
    }

    @AfterEach
    void stopPlatform() {
        platform.stop();
    }

    @Test
    void ticketPushedByThePlatformIsKept() {
        assertThat(redis.opsForValue().get(Constants.CACHE_TICKET_KEY)).isEqualTo(platform.ticket);
    }

    @Test
    void getAuthUrlRedirectsToThePlatformPageWithAPreAuthCodeItIssued() throws Exception {
        String page = location(api("/getAuthUrl"));
        assertThat(page).startsWith("http://127.0.0.1:" + PLATFORM_PORT + "/cgi-bin/componentloginpage?component_appid="
                + appid + "&pre_auth_code=").endsWith("&redirect_uri="
                + URLEncoder.encode(Constants.REDIRECT_URI, StandardCharsets.UTF_8));
        assertThat(location(page)).startsWith(Constants.REDIRECT_URI + "?auth_code=");
    }

    @Test
    void authCallBackExchangesThePlatformsAuthCode() throws Exception {
        String redirect = location(location(api("/getAuthUrl")));
        String authCode = redirect.replaceAll(".*auth_code=([^&]+).*", "$1");

        assertThat(send(HttpRequest.newBuilder(URI.create(api("/authCallBack?auth_code=" + authCode)))).body())
                .isEqualTo("success");
        // The platform takes an auth_code once: the program's call above has used it.
        assertThat(authService.authCallBack(authCode)).contains("\"errcode\":61010");
    }

    @Test
    void ticketWhoseSignatureDoesNotVerifyIsRefusedAndNotKept() throws Exception {
        WxCryptUtil.EncryptContext sealed = new WxCryptUtil(token, aesKey, appid).encryptContext(
                "<xml><ComponentVerifyTicket>forged</ComponentVerifyTicket></xml>");
        HttpResponse<String> response = send(HttpRequest.newBuilder(URI.create(api("/getComponentVerifyTicket?timestamp="
                + sealed.getTimeStamp() + "&nonce=" + sealed.getNonce() + "&msg_signature=0" + sealed.getSignature())))
                .POST(HttpRequest.BodyPublishers.ofString("<xml><Encrypt>" + sealed.getEncrypt() + "</Encrypt></xml>")));

        assertThat(response.statusCode()).isEqualTo(500);
        assertThat(redis.opsForValue().get(Constants.CACHE_TICKET_KEY)).isEqualTo(platform.ticket);
    }

    private String api(String path) {
        return "http://127.0.0.1:" + port + "/game/api/security/authorize" + path;
    }

    private static String location(String url) throws Exception {
        HttpResponse<String> response = send(HttpRequest.newBuilder(URI.create(url)));
        assertThat(response.statusCode()).isEqualTo(302);
        return response.headers().firstValue("Location").orElseThrow();
    }

    private static HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
        return HTTP.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    private static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
