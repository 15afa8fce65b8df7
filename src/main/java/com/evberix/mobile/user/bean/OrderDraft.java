/*
 * Serializable snapshot of an order being placed: ids, contact name and phone, area and street, a
 * time string, free-text info, an order number, total and delivery fees as floats, a creation time
 * as a long, int send and pay types, a zitiAddress string and an int jump. It has no logic; every
 * accessor reads or writes one field, and primitives stay 0 or false until set.
 */
package com.evberix.mobile.user.bean;

import java.io.Serializable;

public class OrderDraft implements Serializable {

	private String order_id;
	private String user_id;
	private String name;
	private String phone;
	private String area;
	private String street;
	private String time;
	private String info;
	private String orderno;
	/**
	 * total_fee and delivery_fee are stored separately; nothing here adds or checks them, so
	 * whether the total includes delivery depends on whoever sets them.
	 */
	private float total_fee;
	/**
	 * isPlaceOrder() returns false on a new object until setPlaceOrder(true) is called.
	 */
	private boolean isPlaceOrder;
	/**
	 * create_time is a long while time is a String; the class does not relate them, so setting one
	 * does not update the other.
	 */
	private long create_time;
	private float delivery_fee;
	/**
	 * sendType, payType and jump are bare ints with no constants here; a new object holds 0 in
	 * each, so whatever 0 means to callers applies by default.
	 */
	private int sendType;
	private int payType;
	private String zitiAddress;
	private int jump;

	public String getArea() {
		return area;
	}

	public long getCreate_time() {
		return create_time;
	}

	public float getDelivery_fee() {
		return delivery_fee;
	}

	public String getInfo() {
		return info;
	}

	public int getJump() {
		return jump;
	}

	public String getName() {
		return name;
	}

	public String getOrder_id() {
		return order_id;
	}

	public String getOrderno() {
		return orderno;
	}

	public int getPayType() {
		return payType;
	}

	public String getPhone() {
		return phone;
	}

	public int getSendType() {
		return sendType;
	}

	public String getStreet() {
		return street;
	}

	public String getTime() {
		return time;
	}

	public float getTotal_fee() {
		return total_fee;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getZitiAddress() {
		return zitiAddress;
	}

	public boolean isPlaceOrder() {
		return isPlaceOrder;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}

	public void setDelivery_fee(float delivery_fee) {
		this.delivery_fee = delivery_fee;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setJump(int jump) {
		this.jump = jump;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPlaceOrder(boolean isPlaceOrder) {
		this.isPlaceOrder = isPlaceOrder;
	}

	public void setSendType(int sendType) {
		this.sendType = sendType;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTotal_fee(float total_fee) {
		this.total_fee = total_fee;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setZitiAddress(String zitiAddress) {
		this.zitiAddress = zitiAddress;
	}

}
