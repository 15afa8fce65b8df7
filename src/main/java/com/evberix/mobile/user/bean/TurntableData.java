/*
 * Gathers the whole turntable response: the activity config, the player, the prize array, play
 * counts, a won prize, share URLs, an image and a rule. The nested config, player, prize,
 * won-prize and rule types each take a TurntableData in their constructors, but the setters here
 * accept any instance without checking that it was built with this object. All values are stored
 * and returned by reference.
 */
package com.evberix.mobile.user.bean;

import java.io.Serializable;

public class TurntableData implements Serializable {
    private ActiveConfig active_config;

    private PlayerInfo user;

    /**
     * The array is kept by reference; setPrizes stores the caller's array and getPrizes returns
     * it, so changing an element in one place changes it in both.
     */
    private Prize[] prizes;

    /**
     * Play counts are strings, so comparing remaining plays needs parsing first; null means unset.
     */
    private String playedNum;

    private PlayedPrize playedPrize;

    private String share_game_url;

    private String share_red_envelope_url;

    /**
     * The field name is used as it stands, and its getter and setter repeat it.
     */
    private String todyCanPlayNum;

    private String turntable_image;

    private Rule rule;

    public ActiveConfig getActive_config() {
        return active_config;
    }

    public String getPlayedNum() {
        return playedNum;
    }

    public PlayedPrize getPlayedPrize() {
        return playedPrize;
    }

    public Prize[] getPrizes() {
        return prizes;
    }

    public Rule getRule() {
        return rule;
    }

    public String getShare_game_url() {
        return share_game_url;
    }

    public String getShare_red_envelope_url() {
        return share_red_envelope_url;
    }

    public String getTodyCanPlayNum() {
        return todyCanPlayNum;
    }

    public String getTurntable_image() {
        return turntable_image;
    }

    public PlayerInfo getUser() {
        return user;
    }

    /**
     * Stores whatever instance is given; its owner field may point to a different TurntableData.
     */
    public void setActive_config(ActiveConfig active_config) {
        this.active_config = active_config;
    }

    public void setPlayedNum(String playedNum) {
        this.playedNum = playedNum;
    }

    public void setPlayedPrize(PlayedPrize playedPrize) {
        this.playedPrize = playedPrize;
    }

    public void setPrizes(Prize[] prizes) {
        this.prizes = prizes;
    }

    public void setRule(Rule rule) {
        this.rule = rule;
    }

    public void setShare_game_url(String share_game_url) {
        this.share_game_url = share_game_url;
    }

    public void setShare_red_envelope_url(String share_red_envelope_url) {
        this.share_red_envelope_url = share_red_envelope_url;
    }

    public void setTodyCanPlayNum(String todyCanPlayNum) {
        this.todyCanPlayNum = todyCanPlayNum;
    }

    public void setTurntable_image(String turntable_image) {
        this.turntable_image = turntable_image;
    }

    public void setUser(PlayerInfo user) {
        this.user = user;
    }
}
