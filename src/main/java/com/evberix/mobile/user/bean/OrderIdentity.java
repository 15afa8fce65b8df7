/*
 * Holds the three identifiers for one order: order_id, orderno and user_id, all strings and null
 * until set.
 */
package com.evberix.mobile.user.bean;

import java.io.Serializable;

public class OrderIdentity implements Serializable {
    /**
     * The explicit id lets serialized copies stay readable across compatible class changes.
     */
    private static final long serialVersionUID = -983028840939247976L;
    private String order_id;
    private String orderno;
    private String user_id;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
