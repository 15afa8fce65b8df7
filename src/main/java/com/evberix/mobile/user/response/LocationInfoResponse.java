/*
 * Status response carrying one LocationInfo payload in data, null until setData is called.
 */
package com.evberix.mobile.user.response;

import com.evberix.mobile.user.bean.LocationInfo;

import java.io.Serializable;

public class LocationInfoResponse extends StatusResponse implements Serializable {
    private LocationInfo data;

    public LocationInfo getData() {
        return data;
    }

    public void setData(LocationInfo data) {
        this.data = data;
    }
}
