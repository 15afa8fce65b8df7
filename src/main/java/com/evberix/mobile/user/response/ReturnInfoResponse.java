/*
 * Status response carrying one ReturnInfo payload in data, null until setData is called.
 */
package com.evberix.mobile.user.response;

import com.evberix.mobile.user.bean.ReturnInfo;

import java.io.Serializable;

public class ReturnInfoResponse extends StatusResponse implements Serializable {
    private ReturnInfo data;

    public ReturnInfo getData() {
        return data;
    }

    public void setData(ReturnInfo data) {
        this.data = data;
    }
}
