/*
 * Exposes three endpoints of the authorization flow, each delegating to AuthService. One redirects
 * the browser to an authorization page, one takes the auth_code after an administrator confirms,
 * and one takes pushed event messages with their signature parameters and raw body. The two
 * callbacks reply with the literal text success as the response body.
 */
package com.talromex.game.security.controller;

import com.talromex.game.security.service.AuthService;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.io.BufferedReader;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/security/authorize")
public class WxAuthController {
    @Autowired
    AuthService authService;

    @ApiOperation("生成PC端的授权二维码授权链接")
    @ApiResponses(@ApiResponse(code = 200, message = "生成PC端的授权二维码授权链接"))
    @RequestMapping("/getAuthUrl")
    public void getAuthUrl(HttpServletRequest request, HttpServletResponse response) throws Exception {
        String url = authService.getAuthUrl();
        // sendRedirect answers with a redirect status, so the browser goes straight to the
        // service-built URL.
        response.sendRedirect(url);
    }


    @ApiOperation("管理员授权确认之后回调")
    @ApiResponses(@ApiResponse(code = 200, message = "管理员授权确认之后回调"))
    @RequestMapping("/authCallBack")
    public String authCallBack(HttpServletRequest request) {
        // auth_code is null when the parameter is absent, and the service's return value is
        // dropped.
        authService.authCallBack(request.getParameter("auth_code"));
        return "success";
    }

    @ApiOperation("授权事件接收URL")
    @ApiResponses(@ApiResponse(code = 200, message = "授权事件接收URL"))
    @RequestMapping("/getComponentVerifyTicket")
    public String getComponentVerifyTicket(HttpServletRequest request, HttpServletResponse response) throws Exception {
        String nonce = request.getParameter("nonce");
        String timestamp = request.getParameter("timestamp");
        String msgSignature = request.getParameter("msg_signature");
        StringBuilder sb = new StringBuilder();
        String line;
        BufferedReader in = request.getReader();
        // Lines are appended without separators, so line breaks in the body are lost.
        while ((line = in.readLine()) != null) {
            sb.append(line);
        }
        String postData = sb.toString();
        // Passes timestamp before nonce to match the service signature; an exception propagates
        // and success is not sent.
        authService.getComponentVerifyTicket(timestamp, nonce, msgSignature, postData);

        return "success";
    }

}
