package com.evberix.mobile.user.response;

import com.evberix.mobile.user.bean.LeagueInfo2;

import java.io.Serializable;

public class LeagueInfoResponse extends StatusResponse implements Serializable {

    private LeagueInfo2 data;

    public LeagueInfo2 getData() {
        return data;
    }

    public void setData(LeagueInfo2 data) {
        this.data = data;
    }
}
