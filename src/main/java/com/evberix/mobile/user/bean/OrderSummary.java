/*
 * Holds a city name, a numeric order_id and a short_name for one order.
 */
package com.evberix.mobile.user.bean;

import java.io.Serializable;

public class OrderSummary implements Serializable {


    private String city;
    /**
     * An int, so it reads 0 until set.
     */
    private int order_id;
    private String short_name;

    public String getCity() {
        return city;
    }

    public int getOrder_id() {
        return order_id;
    }

    public String getShort_name() {
        return short_name;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }


}
