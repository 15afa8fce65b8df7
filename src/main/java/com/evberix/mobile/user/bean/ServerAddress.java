/*
 * Describes one saved address: the area name with its fee and fee_free, the address text, the
 * user's name and phone, a default marker, a tag, a delivery area id and a creation time. Every
 * field is a string, so fees need parsing before arithmetic.
 */
package com.evberix.mobile.user.bean;

import java.io.Serializable;

public class ServerAddress implements Serializable {

    private String area_name;
    /**
     * Unlike the float fees in DeliveryArea, these are strings here and read null, not 0, until
     * set.
     */
    private String fee;
    private String fee_free;

    private String id;
    /**
     * A string, not a boolean, so callers must compare it against whatever value marks the default
     * address.
     */
    private String is_default;
    private String tag;

    private String address;
    private String user_name;
    private String user_tel;
    /**
     * Stored as text only; nothing here checks it against any area object.
     */
    private String delivery_area_id;
    /**
     * Kept as text; nothing here parses it.
     */
    private String create_time;



    public String getAddress() {
        return address;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDelivery_area_id() {
        return delivery_area_id;
    }

    public String getFee() {
        return fee;
    }

    public String getFee_free() {
        return fee_free;
    }

    public String getId() {
        return id;
    }

    public String getIs_default() {
        return is_default;
    }

    public String getTag() {
        return tag;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_tel() {
        return user_tel;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDelivery_area_id(String delivery_area_id) {
        this.delivery_area_id = delivery_area_id;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setFee_free(String fee_free) {
        this.fee_free = fee_free;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
    }
}
