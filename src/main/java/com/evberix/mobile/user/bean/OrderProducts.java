/*
 * Serializable pairing of an order_id with the list of CartProduct lines for that order; the
 * getter returns the stored list itself, which is null until set.
 */
package com.evberix.mobile.user.bean;

import java.io.Serializable;
import java.util.List;

public class OrderProducts implements Serializable {
	private String order_id;
	private List<CartProduct> product;

	public String getOrder_id() {
		return order_id;
	}

	public List<CartProduct> getProduct() {
		return product;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public void setProduct(List<CartProduct> product) {
		this.product = product;
	}

}
