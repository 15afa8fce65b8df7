/*
 * Serializable bean of eleven fields: nine strings and two ints, service and speed. Setters store
 * values as given with no checks, so strings read as null and ints as 0 until set.
 */
package com.evberix.mobile.user.bean;

import java.io.Serializable;

/**
 * 配送员
 */

public class Deliveryman implements Serializable {

    /**
     * A fixed id keeps serialized copies readable after compatible changes such as adding a field;
     * without it the JVM computes an id from the class shape.
     */
    private static final long serialVersionUID = 1L;

    // city
    private String city;
    // dispatching
    private String dispatching;
    // id
    private String id;
    // img
    private String img;
    // is_complaint
    private String is_complaint;
    // service
    private int service;
    // short_name
    private String short_name;
    // sid
    private String sid;
    // speed
    private int speed;
    // tel
    private String tel;
    // title
    private String title;

    public String getCity() {
        return city;
    }

    public String getDispatching() {
        return dispatching;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getIs_complaint() {
        return is_complaint;
    }

    /**
     * Returns 0 when never set, which a caller can't tell apart from a stored 0.
     */
    public int getService() {
        return service;
    }

    public String getShort_name() {
        return short_name;
    }

    public String getSid() {
        return sid;
    }

    /**
     * Same default as service: an unset speed reads as 0.
     */
    public int getSpeed() {
        return speed;
    }

    public String getTel() {
        return tel;
    }

    public String getTitle() {
        return title;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDispatching(String dispatching) {
        this.dispatching = dispatching;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIs_complaint(String is_complaint) {
        this.is_complaint = is_complaint;
    }

    public void setService(int service) {
        this.service = service;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
