/*
 * Status response carrying one NewUserShare payload in data, null until setData is called.
 */
package com.evberix.mobile.user.response;

import com.evberix.mobile.user.bean.NewUserShare;

import java.io.Serializable;

public class NewUserShareResponse extends StatusResponse implements Serializable {
    private NewUserShare data;

    public NewUserShare getData() {
        return data;
    }

    public void setData(NewUserShare data) {
        this.data = data;
    }
}
