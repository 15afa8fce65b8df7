/*
 * Serializable promotion rule whose fifteen fields are all strings: id, type, rule name, price,
 * score, usemin, need_score, money, st and et, info, title, content, creation time and image.
 * Amounts and scores stay as text, so any comparison or arithmetic needs parsing by the caller;
 * the class has no validation or logic.
 */
package com.evberix.mobile.user.bean;

import java.io.Serializable;

public class PromotionRule implements Serializable {
	/**
	 * An explicit serialVersionUID fixes the stream identity, so adding fields later keeps old
	 * serialized objects readable; changing this number makes them fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 3511425873852814481L;
	private String id;
	private String type;
	private String rule_name;
	/**
	 * price, score, usemin, need_score and money are strings, and comparing them as strings gives
	 * text order (for example "9" sorts after "10"), so parse them before comparing.
	 */
	private String price;
	private String score;
	private String usemin;
	private String need_score;
	private String money;
	/**
	 * et and st are kept as raw strings with no parsing; their format is whatever the setter
	 * received.
	 */
	private String et;
	private String st;
	private String info;
	private String title;
	private String content;
	private String create_time;
	private String img;

	public String getContent() {
		return content;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getEt() {
		return et;
	}

	public String getId() {
		return id;
	}

	public String getImg() {
		return img;
	}

	public String getInfo() {
		return info;
	}

	public String getMoney() {
		return money;
	}

	public String getNeed_score() {
		return need_score;
	}

	public String getPrice() {
		return price;
	}

	public String getRule_name() {
		return rule_name;
	}

	public String getScore() {
		return score;
	}

	public String getSt() {
		return st;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public String getUsemin() {
		return usemin;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setEt(String et) {
		this.et = et;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setNeed_score(String need_score) {
		this.need_score = need_score;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setRule_name(String rule_name) {
		this.rule_name = rule_name;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public void setSt(String st) {
		this.st = st;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUsemin(String usemin) {
		this.usemin = usemin;
	}

}
