/*
 * Describes one coupon. Amounts, minimum-use value, discount and times are all kept as text, so
 * any arithmetic or date comparison needs parsing by the caller. Two separate selection markers
 * exist: the String checked and the boolean isSelected. Setting one never updates the other.
 */
package com.evberix.mobile.user.bean;

import java.io.Serializable;

public class Coupon implements Serializable {

    private String id;

    private String title;

    private String v_type;

    private String content;

    /**
     * Money and minimum-use amounts are strings; comparing them as text puts "10" before "9", so
     * compare them as numbers after parsing.
     */
    private String money;

    private String usemin;

    /**
     * Starts as an empty string instead of null, so getDiscount() is non-null until
     * setDiscount(null) stores a null.
     */
    private String discount = "";

    private String starttime;

    private String endtime;

    private String img;

    private String create_time;

    /**
     * Text marker, independent of isSelected below; neither setter touches the other field.
     */
    private String checked;

    /**
     * A primitive, so it reads false until set and can never be null.
     */
    private boolean isSelected;

    public String getChecked() {
        return checked;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDiscount() {
        return discount;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getMoney() {
        return money;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getTitle() {
        return title;
    }

    public String getUsemin() {
        return usemin;
    }

    public String getV_type() {
        return v_type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * The parameter is named selected but writes the isSelected field; isSelected() is the
     * matching getter.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsemin(String usemin) {
        this.usemin = usemin;
    }

    public void setV_type(String v_type) {
        this.v_type = v_type;
    }
}
