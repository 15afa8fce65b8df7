/*
 * Holds one cart line as a Serializable bean. Setters load the fields, and the quantity is kept as
 * the string num, which getIntegerNum parses. calculateTotalPrice stores num times price, through
 * DecimalMath.multiply2, in totalPrice. getFloatTotalPrice and getStringTotalPrice only read that
 * cached value, so a total stays 0.0 or stale until calculateTotalPrice runs after the last setNum
 * or setPrice.
 */
package com.evberix.mobile.user.bean;

import com.evberix.mobile.user.util.DecimalMath;

import java.io.Serializable;

public class CartProduct implements Serializable{

	private String id;

	private String title;

	private String thu_img;

	private float price;

	private String unit;

	private String isyugou;
	
	private int restriction;

	private String total;

	private int kucun;

	private float totalPrice;

	/**
	 * Starts as "0", so a new item parses to quantity 0 rather than failing; setNum replaces it
	 * with no check of its own.
	 */
	private String num = "0";

	private boolean isLimit = false;
	
	private Integer productId;
	
	private int is_praise;
	
	private int is_return;
	
	private int is_allow_buy;

	public void calculateTotalPrice() {
		
		// If num was set to null or to text Integer.parseInt rejects, such as "2.5", a
		// NumberFormatException is thrown and totalPrice keeps its old value.
		totalPrice = DecimalMath.multiply2(getIntegerNum(), price);
	}

	public float getFloatTotalPrice() {
		return totalPrice;
	}

	public String getId() {
		return id;
	}

	/**
	 * Parses again on each call with no caching: "3" gives 3, while "" or " 3" throws
	 * NumberFormatException.
	 */
	public int getIntegerNum() {
		return Integer.parseInt(num);
	}
	
	public int getIs_allow_buy() {
		return is_allow_buy;
	}

	public int getIs_praise() {
		return is_praise;
	}

	public int getIs_return() {
		return is_return;
	}

	public String getIsyugou() {
		return isyugou;
	}

	public int getKucun() {
		return kucun;
	}

	public String getNum() {
		return num;
	}

	public float getPrice() {
		return price;
	}

	public Integer getProductId() {
		return productId;
	}

	public int getRestriction() {
		return restriction;
	}

	/**
	 * Formats the cached float with String.valueOf before stripping; with no earlier
	 * calculateTotalPrice the input is "0.0".
	 */
	public String getStringTotalPrice() {
		return DecimalMath.stripTrailingZeros(String.valueOf(totalPrice));
	}

	public String getThu_img() {
		return thu_img;
	}

	public String getTitle() {
		return title;
	}

	public String getTotal() {
		return total;
	}

	public String getUnit() {
		return unit;
	}

	public boolean isLimit() {
		return isLimit;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIs_allow_buy(int is_allow_buy) {
		this.is_allow_buy = is_allow_buy;
	}

	public void setIs_praise(int is_praise) {
		this.is_praise = is_praise;
	}

	public void setIs_return(int is_return) {
		this.is_return = is_return;
	}

	public void setIsyugou(String isyugou) {
		this.isyugou = isyugou;
	}

	public void setKucun(int kucun) {
		this.kucun = kucun;
	}

	public void setLimit(boolean isLimit) {
		this.isLimit = isLimit;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	public void setRestriction(int restriction) {
		this.restriction = restriction;
	}

	public void setThu_img(String thu_img) {
		this.thu_img = thu_img;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
	

}
