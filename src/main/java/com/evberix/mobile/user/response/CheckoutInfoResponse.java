/*
 * Status response that carries a single CheckoutInfo payload in its data field.
 */
package com.evberix.mobile.user.response;

import com.evberix.mobile.user.bean.CheckoutInfo;

public class CheckoutInfoResponse extends StatusResponse {
    private CheckoutInfo data;

    public CheckoutInfo getData() {
        return data;
    }

    public void setData(CheckoutInfo data) {
        this.data = data;
    }
}
