/*
 * Records one voucher entry: order id, amount, status, shop, user phone, title, remark, channel,
 * code, and creation, expiry and update times. Every value is a string with no parsing or checks,
 * so amounts and times need conversion by the caller. The owning VoucherResult is fixed at
 * construction.
 */
package com.evberix.mobile.user.bean;

import java.io.Serializable;

public class VoucherRecord implements Serializable {
    private String orderId;
    private String createTime;
    /**
     * A string amount; comparing as text puts "10" before "9", so parse it before arithmetic or
     * ordering.
     */
    private String amount;
    /**
     * Kept as raw text; nothing here maps its values.
     */
    private String status;
    /**
     * Times are strings; expiry checks need parsing, and a null value means unset.
     */
    private String expireTime;
    private String shopName;
    private String userPhone;
    private String title;
    private String remark;
    private String channel;
    private String code;
    private String updateTime;

    /**
     * Package-private and final, with no accessor.
     */
    final VoucherResult owner;

    /**
     * Null is accepted, since the argument is stored without a check.
     */
    public VoucherRecord(VoucherResult owner) {
        this.owner = owner;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
