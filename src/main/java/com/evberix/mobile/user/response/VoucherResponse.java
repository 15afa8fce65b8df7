/*
 * Status response carrying one Voucher payload in data, null until it is set.
 */
package com.evberix.mobile.user.response;

import com.evberix.mobile.user.bean.Voucher;

import java.io.Serializable;

public class VoucherResponse extends StatusResponse implements Serializable {
    private Voucher data;

    public Voucher getData() {
        return data;
    }

    public void setData(Voucher data) {
        this.data = data;
    }
}
