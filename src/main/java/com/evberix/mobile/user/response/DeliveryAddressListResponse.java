/*
 * Status response whose data field carries a list of ServerAddress entries, used here as the
 * delivery address list.
 */
package com.evberix.mobile.user.response;

import com.evberix.mobile.user.bean.ServerAddress;

import java.io.Serializable;
import java.util.List;

public class DeliveryAddressListResponse extends StatusResponse implements Serializable {
    private List<ServerAddress> data;

    public List<ServerAddress> getData() {
        return data;
    }

    public void setData(List<ServerAddress> data) {
        this.data = data;
    }
}
