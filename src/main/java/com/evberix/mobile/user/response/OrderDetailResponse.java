/*
 * Status response carrying one OrderDetail payload in data, null until setData is called.
 */
package com.evberix.mobile.user.response;

import com.evberix.mobile.user.bean.OrderDetail;

import java.io.Serializable;

public class OrderDetailResponse extends StatusResponse implements Serializable {
    private OrderDetail data;

    public OrderDetail getData() {
        return data;
    }

    public void setData(OrderDetail data) {
        this.data = data;
    }
}
