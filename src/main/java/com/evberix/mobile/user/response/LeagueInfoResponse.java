/*
 * Status response carrying one LeagueConfig payload in data, null until setData is called.
 */
package com.evberix.mobile.user.response;

import com.evberix.mobile.user.bean.LeagueConfig;

import java.io.Serializable;

public class LeagueInfoResponse extends StatusResponse implements Serializable {

    private LeagueConfig data;

    public LeagueConfig getData() {
        return data;
    }

    public void setData(LeagueConfig data) {
        this.data = data;
    }
}
