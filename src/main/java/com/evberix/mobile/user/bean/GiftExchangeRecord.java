/*
 * Serializable record of one gift exchange: cost, ids, status, gift title, type and image, the
 * recipient's name, phone and address, and the creation time. All fields are strings kept exactly
 * as set, so numeric or time values must be parsed by callers before any arithmetic or comparison.
 */
package com.evberix.mobile.user.bean;

import java.io.Serializable;

public class GiftExchangeRecord implements Serializable {
	/**
	 * cost_score is kept as text; a null or non-numeric value passes through unchanged, so parsing
	 * it is the caller's job and may fail.
	 */
	private String cost_score;
	private String id;
	private String status;
	private String gift_title;
	private String gift_id;
	private String gift_type;
	/**
	 * person_addr, person_tel and person_name hold recipient contact data; because the class is
	 * Serializable, they are written out whenever an instance is serialized.
	 */
	private String person_addr;
	private String person_tel;
	private String person_name;
	private String gift_img;
	/**
	 * create_time is a plain string, so sorting records by it follows string order, not time
	 * order, unless every value has the same fixed format.
	 */
	private String create_time;

	public String getCost_score() {
		return cost_score;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getGift_id() {
		return gift_id;
	}

	public String getGift_img() {
		return gift_img;
	}

	public String getGift_title() {
		return gift_title;
	}

	public String getGift_type() {
		return gift_type;
	}

	public String getId() {
		return id;
	}

	public String getPerson_addr() {
		return person_addr;
	}

	public String getPerson_name() {
		return person_name;
	}

	public String getPerson_tel() {
		return person_tel;
	}

	public String getStatus() {
		return status;
	}

	public void setCost_score(String cost_score) {
		this.cost_score = cost_score;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setGift_id(String gift_id) {
		this.gift_id = gift_id;
	}

	public void setGift_img(String gift_img) {
		this.gift_img = gift_img;
	}

	public void setGift_title(String gift_title) {
		this.gift_title = gift_title;
	}

	public void setGift_type(String gift_type) {
		this.gift_type = gift_type;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPerson_addr(String person_addr) {
		this.person_addr = person_addr;
	}

	public void setPerson_name(String person_name) {
		this.person_name = person_name;
	}

	public void setPerson_tel(String person_tel) {
		this.person_tel = person_tel;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
