/*
 * Groups a voucher response: a VoucherUser, a voucher amount, a myself marker, a status string and
 * a VoucherRecord. The user and record take a VoucherResult in their constructors, but setUser and
 * setRecord accept any instance without checking its owner.
 */
package com.evberix.mobile.user.bean;

import java.io.Serializable;

public class VoucherResult implements Serializable {

    private VoucherUser user;

    /**
     * The amount is text and reads null until set.
     */
    private String voucherMoney;

    private String myself;

    /**
     * A string status; nothing here maps its values to meanings.
     */
    private String hadGetStatus;

    private VoucherRecord record;

    public String getHadGetStatus() {
        return hadGetStatus;
    }

    public String getMyself() {
        return myself;
    }

    public VoucherRecord getRecord() {
        return record;
    }

    public VoucherUser getUser() {
        return user;
    }

    public String getVoucherMoney() {
        return voucherMoney;
    }

    public void setHadGetStatus(String hadGetStatus) {
        this.hadGetStatus = hadGetStatus;
    }

    public void setMyself(String myself) {
        this.myself = myself;
    }

    public void setRecord(VoucherRecord record) {
        this.record = record;
    }

    public void setUser(VoucherUser user) {
        this.user = user;
    }

    public void setVoucherMoney(String voucherMoney) {
        this.voucherMoney = voucherMoney;
    }
}
