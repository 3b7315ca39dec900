/*
 * Declares authorization steps: build the auth URL, handle callback codes, process ticket
 * messages.
 */
package com.talromex.game.security.service;

public interface AuthService {
    String getAuthUrl();

    String authCallBack(String authCode);

    void getComponentVerifyTicket(String timestamp, String nonce,String msgSignature,String postData) throws Exception;
}
