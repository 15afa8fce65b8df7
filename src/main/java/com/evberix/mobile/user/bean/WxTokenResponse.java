/*
 * Has three read-only text fields that stay null until filled. It has no constructor arguments and
 * no setters.
 */
package com.evberix.mobile.user.bean;

/**
 * WeChat access-token reply (sns/oauth2/access_token).
 */
public class WxTokenResponse {
    private String access_token;
    private String openid;
    private String errmsg;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
