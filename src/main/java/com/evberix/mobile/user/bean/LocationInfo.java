/*
 * Carries a latitude and longitude pair together with league_id and branch_id strings.
 */
package com.evberix.mobile.user.bean;

import java.io.Serializable;

public class LocationInfo implements Serializable{

    /**
     * Primitive doubles default to 0.0, so an unset position reads as 0,0 and looks the same as a
     * real point there.
     */
    private double latitude;
    private double longitude;

    private String league_id;
    private String branch_id;

    public String getBranch_id() {
        return branch_id;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLeague_id() {
        return league_id;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setBranch_id(String branch_id) {
        this.branch_id = branch_id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
