/*
 * Status response whose data field holds a list of Coupon entries, which is null until setData is
 * called.
 */
package com.evberix.mobile.user.response;

import com.evberix.mobile.user.bean.Coupon;

import java.io.Serializable;
import java.util.List;

public class CouponListResponse extends StatusResponse implements Serializable {
    private List<Coupon> data;

    public List<Coupon> getData() {
        return data;
    }

    public void setData(List<Coupon> data) {
        this.data = data;
    }
}
