/*
 * Delivery address record persisted through LitePal: extending DataSupport lets LitePal map its
 * fields to a local SQLite table and gives the object save, update and delete methods. It holds
 * area id and name, address id, contact, phone, street, an int default flag, two float fees, a
 * league id, a label and an int id, each read and written by a plain accessor.
 */
package com.evberix.mobile.user.bean;

import org.litepal.crud.DataSupport;

/**
 * 配送地址
 * 
 *
 */
public class DeliveryAddress extends DataSupport {
	private String delivery_area_id;
	private String area_name;
	private String address_id;
	private String contacts;
	private String phone;
	private String street;
	/**
	 * This int flag is 0 until set; the code here gives no value a meaning, so which number marks
	 * the default address is up to the callers.
	 */
	private int defaultValue;
	private float fee;
	private float fee_fee;
	/**
	 * league_id is a plain string with no link to any league object here; matching it against a
	 * league is the caller's job.
	 */
	private String league_id;
	private String label;
	/**
	 * LitePal uses a field named id as the row's primary key and fills it in on save.
	 */
	private int id;

	public String getAddress_id() {
		return address_id;
	}

	public String getArea_name() {
		return area_name;
	}

	public String getContacts() {
		return contacts;
	}

	public int getDefaultValue() {
		return defaultValue;
	}

	public String getDelivery_area_id() {
		return delivery_area_id;
	}

	public float getFee() {
		return fee;
	}

	public float getFee_fee() {
		return fee_fee;
	}

	public int getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}

	public String getLeague_id() {
		return league_id;
	}

	public String getPhone() {
		return phone;
	}

	public String getStreet() {
		return street;
	}

	public void setAddress_id(String address_id) {
		this.address_id = address_id;
	}

	public void setArea_name(String area_name) {
		this.area_name = area_name;
	}

	public void setContacts(String contacts) {
		this.contacts = contacts;
	}

	public void setDefaultValue(int defaultValue) {
		this.defaultValue = defaultValue;
	}

	public void setDelivery_area_id(String delivery_area_id) {
		this.delivery_area_id = delivery_area_id;
	}

	public void setFee(float fee) {
		this.fee = fee;
	}

	public void setFee_fee(float fee_fee) {
		this.fee_fee = fee_fee;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setLeague_id(String league_id) {
		this.league_id = league_id;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setStreet(String street) {
		this.street = street;
	}
}
