/*
 * Status response carrying one TurntableData payload in data, null until setData is called.
 */
package com.evberix.mobile.user.response;

import com.evberix.mobile.user.bean.TurntableData;

import java.io.Serializable;

public class TurntableResponse extends StatusResponse implements Serializable {
    private TurntableData data;

    public TurntableData getData() {
        return data;
    }

    public void setData(TurntableData data) {
        this.data = data;
    }
}
