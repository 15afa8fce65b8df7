/*
 * Serializable pair of one CartProduct and the list of ReturnReason values held in the field why;
 * both are null until set.
 */
package com.evberix.mobile.user.bean;

import java.io.Serializable;
import java.util.List;

public class ProductWithReasons implements Serializable {
	private CartProduct product;
	private List<ReturnReason> why;

	public CartProduct getProduct() {
		return product;
	}

	public List<ReturnReason> getWhy() {
		return why;
	}

	public void setProduct(CartProduct product) {
		this.product = product;
	}

	public void setWhy(List<ReturnReason> why) {
		this.why = why;
	}

}
