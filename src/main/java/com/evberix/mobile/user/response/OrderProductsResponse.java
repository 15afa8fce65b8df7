/*
 * Status response carrying one OrderProducts payload in data, null until setData is called.
 */
package com.evberix.mobile.user.response;

import com.evberix.mobile.user.bean.OrderProducts;

import java.io.Serializable;

public class OrderProductsResponse extends StatusResponse implements Serializable {
    private OrderProducts data;

    public OrderProducts getData() {
        return data;
    }

    public void setData(OrderProducts data) {
        this.data = data;
    }
}
