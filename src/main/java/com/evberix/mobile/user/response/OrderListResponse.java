/*
 * Status response whose data field holds a list of Order entries; it stays null until setData is
 * called.
 */
package com.evberix.mobile.user.response;

import com.evberix.mobile.user.bean.Order;

import java.io.Serializable;
import java.util.List;

public class OrderListResponse extends StatusResponse implements Serializable {
    private List<Order> data;

    public List<Order> getData() {
        return data;
    }


    public void setData(List<Order> data) {
        this.data = data;
    }
}
