/*
 * Holds the verify-ticket cache key and the WeChat component-authorization endpoint addresses as
 * static constants.
 */
package com.talromex.game.security.constants;

public class Constants {
    public static final String CACHE_TICKET_KEY = "verify_ticket_key";
    public static final String MANAGE_AUTH_URL = "https://mp.weixin.qq.com/cgi-bin/componentloginpage";
    public static final String COMPONENT_TOKEN_URL = "https://api.weixin.qq.com/cgi-bin/component/api_component_token";
    public static final String TOKEN_URL = "https://api.weixin.qq.com/cgi-bin/token";
    public static final String PRE_AUTH_CODE_URL = "https://api.weixin.qq.com/cgi-bin/component/api_create_preauthcode";
    public static final String QUERY_AUTH_URL = "https://api.weixin.qq.com/cgi-bin/component/api_query_auth";
    /**
     * Callback address for the authorization page; its path ends in the
     * /api/security/authorize/authCallBack mapping that WxAuthController serves.
     */
    public static final String REDIRECT_URI = "http://callback.example/game/api/security/authorize/authCallBack";
}
