/*
 * Holds a logged-in user's profile: ids, account, nickname, avatar, league, branch and city
 * values, sex, score, tokens, coordinates, voucher count, a user type, a share config, a league
 * config and a city list. Some string fields start as empty strings and others as null, so callers
 * must handle both cases.
 */
package com.evberix.mobile.user.bean;

import java.io.Serializable;
import java.util.List;

public class UserProfile implements Serializable {
    private String id;
    private String account;
    /**
     * Starts as "", as do league_id, branch_id and city_code, so these read as empty, not null,
     * until a setter stores null.
     */
    private String nickname = "";
    private String avatar;
    private String league_id = "";
    private String branch_id = "";
    private String city_code = "";
    /**
     * An int, so it reads 0 until set; nothing here maps the number to a meaning.
     */
    private int sex;
    private String short_name;
    /**
     * Kept as plain text and returned unchanged.
     */
    private String bingo_access_token;
    private String bingo_openid;
    /**
     * A string, not a number; parse it before any arithmetic.
     */
    private String voucher_count;
    private NewUserShare public_config;

    private String user_type;

    /**
     * The explicit 0 matches the primitive default.
     */
    private int score = 0;

    /**
     * Coordinates are strings here, unlike the doubles in LocationInfo, so they read null until
     * set and must be parsed before use.
     */
    private String slatitude;
    private String slongitude;

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    /**
     * Declared below the user_type accessors; field order has no effect on behaviour.
     */
    private LeagueConfig league_config;

    /**
     * The list is kept by reference, so setCity_config stores the caller's list and getCity_config
     * returns the same list.
     */
    private List<City> city_config;

    public String getAccount() {
        return account;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBingo_access_token() {
        return bingo_access_token;
    }

    public String getBingo_openid() {
        return bingo_openid;
    }

    public String getBranch_id() {
        return branch_id;
    }

    public String getCity_code() {
        return city_code;
    }

    public List<City> getCity_config() {
        return city_config;
    }

    public String getId() {
        return id;
    }

    public LeagueConfig getLeague_config() {
        return league_config;
    }

    public String getLeague_id() {
        return league_id;
    }

    public String getNickname() {
        return nickname;
    }

    public NewUserShare getPublic_config() {
        return public_config;
    }

    public int getScore() {
        return score;
    }

    public int getSex() {
        return sex;
    }

    public String getShort_name() {
        return short_name;
    }

    public String getSlatitude() {
        return slatitude;
    }

    public String getSlongitude() {
        return slongitude;
    }

    public String getVoucher_count() {
        return voucher_count;
    }


    public void setAccount(String account) {
        this.account = account;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBingo_access_token(String bingo_access_token) {
        this.bingo_access_token = bingo_access_token;
    }

    public void setBingo_openid(String bingo_openid) {
        this.bingo_openid = bingo_openid;
    }

    public void setBranch_id(String branch_id) {
        this.branch_id = branch_id;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setCity_config(List<City> city_config) {
        this.city_config = city_config;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeague_config(LeagueConfig league_config) {
        this.league_config = league_config;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPublic_config(NewUserShare public_config) {
        this.public_config = public_config;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public void setSlatitude(String slatitude) {
        this.slatitude = slatitude;
    }

    public void setSlongitude(String slongitude) {
        this.slongitude = slongitude;
    }

    public void setVoucher_count(String voucher_count) {
        this.voucher_count = voucher_count;
    }

}
