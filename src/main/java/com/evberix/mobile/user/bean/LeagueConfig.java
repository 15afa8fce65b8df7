/*
 * Pairs a list of leagues with one main store entry. The getters return the stored references
 * themselves, so a change made through them changes this object.
 */
package com.evberix.mobile.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * league_list and main_store stay null until set, so check both before use.
 */
public class LeagueConfig implements Serializable {
    private List<LeagueInfo> league_list;
    private LeagueInfo main_store;

    public List<LeagueInfo> getLeague_list() {
        return league_list;
    }

    public LeagueInfo getMain_store() {
        return main_store;
    }

    public void setLeague_list(List<LeagueInfo> league_list) {
        this.league_list = league_list;
    }

    public void setMain_store(LeagueInfo main_store) {
        this.main_store = main_store;
    }
}
