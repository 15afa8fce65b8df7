/*
 * Describes the user in a voucher response: avatar, score, phone, openid, token and nickname, with
 * the owning VoucherResult fixed at construction.
 */
package com.evberix.mobile.user.bean;

import java.io.Serializable;

public class VoucherUser implements Serializable {
    private String avatar;
    /**
     * An int, so it reads 0 until set.
     */
    private int score;
    private String phone;
    private String openid;
    private String token;
    private String nickname;

    /**
     * Package-private and final, with no accessor.
     */
    final VoucherResult owner;

    public VoucherUser(VoucherResult owner) {
        this.owner = owner;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getScore() {
        return score;
    }
}
