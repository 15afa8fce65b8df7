/*
 * Status response carrying one Coupon in data; the field stays null until setData is called.
 */
package com.evberix.mobile.user.response;

import com.evberix.mobile.user.bean.Coupon;

import java.io.Serializable;

public class CouponResponse extends StatusResponse implements Serializable {
    private Coupon data;

    public Coupon getData() {
        return data;
    }

    public void setData(Coupon data) {
        this.data = data;
    }
}
