/*
 * Holds one address record (user name, phone, area name, address text) plus two float fee values,
 * as a serializable bean with plain getters and setters. The four string fields start as empty
 * strings, so their getters return "" rather than null until a setter stores something else, and
 * both floats start at 0.
 */
package com.evberix.mobile.user.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape, and
 * adding or removing a field makes earlier serialized copies fail to deserialize.
 */
public class DefaultAddress implements Serializable {
    private String user_name = "";
    private String user_tel = "";
    private String area_name = "";
    private String address = "";
    private float fee;
    private float fee_free;

    public String getAddress() {
        return address;
    }

    public String getArea_name() {
        return area_name;
    }

    public float getFee() {
        return fee;
    }

    public float getFee_free() {
        return fee_free;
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

    public void setFee(float fee) {
        this.fee = fee;
    }

    public void setFee_free(float fee_free) {
        this.fee_free = fee_free;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
    }
}
