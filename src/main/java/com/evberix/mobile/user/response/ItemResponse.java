/*
 * Status response whose single payload is a ServerAddress held in data, not a generic item.
 */
package com.evberix.mobile.user.response;

import com.evberix.mobile.user.bean.ServerAddress;

import java.io.Serializable;

public class ItemResponse extends StatusResponse implements Serializable {
    private ServerAddress data;

    public ServerAddress getData() {
        return data;
    }

    public void setData(ServerAddress data) {
        this.data = data;
    }
}
