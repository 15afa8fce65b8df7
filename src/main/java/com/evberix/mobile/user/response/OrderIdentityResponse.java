/*
 * Status response carrying one OrderIdentity payload in data; getData returns null until setData
 * is called.
 */
package com.evberix.mobile.user.response;

import com.evberix.mobile.user.bean.OrderIdentity;

import java.io.Serializable;

public class OrderIdentityResponse extends StatusResponse implements Serializable {
    private OrderIdentity data;

    public OrderIdentity getData() {
        return data;
    }

    public void setData(OrderIdentity data) {
        this.data = data;
    }

}
