/*
 * Holds a voucher's money amount as a string and its voucher_id, both null until set and stored
 * without checks.
 */
package com.evberix.mobile.user.bean;

import java.io.Serializable;

/**
 * 代金券
 */

public class Voucher implements Serializable {
    private String money;
    private String voucher_id;

    public String getMoney() {
        return money;
    }

    public String getVoucher_id() {
        return voucher_id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setVoucher_id(String voucher_id) {
        this.voucher_id = voucher_id;
    }
}
