/*
 * Every field is text and starts null. errmsg is the only field with no setter, so it cannot be
 * filled through this class; the other four can be copied in through their setters.
 */
package com.evberix.mobile.user.bean;

/**
 * WeChat user info reply (sns/userinfo), also kept in UserStore.
 */
public class ThirdPartyUserInfo {
    private String openid;
    private String unionid;
    private String nickname;
    private String headimgurl;
    private String errmsg;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
