/*
 * Serializable bean pairing a minimum order fee with a list of ProductItem entries; the getter
 * returns the stored list reference itself, and the setter keeps the one it is given.
 */
package com.evberix.mobile.user.bean;

import java.io.Serializable;
import java.util.List;

public class CartSummary implements Serializable{

	private float min_order_fee;

	public float getMin_order_fee() {
		return min_order_fee;
	}

	public List<ProductItem> getProduct() {
		return product;
	}

	public void setMin_order_fee(float min_order_fee) {
		this.min_order_fee = min_order_fee;
	}

	public void setProduct(List<ProductItem> product) {
		this.product = product;
	}

	private List<ProductItem> product;

}
