/*
 * Wraps a status response with one ActivityConfig payload in data, read and written through the
 * getter and setter.
 */
package com.evberix.mobile.user.response;

import com.evberix.mobile.user.bean.ActivityConfig;

import java.io.Serializable;

public class ActivityConfigResponse extends StatusResponse implements Serializable {
    private ActivityConfig data;

    public ActivityConfig getData() {
        return data;
    }

    public void setData(ActivityConfig data) {
        this.data = data;
    }
}
