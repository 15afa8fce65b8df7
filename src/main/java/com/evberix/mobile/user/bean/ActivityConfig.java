/*
 * Serializable data holder for a timestamp, two integer flags, a list of ProductItem entries and
 * two ActivityItem values (now_hd and next_hd). It has no logic: each getter returns the field as
 * last set, and unset fields keep Java defaults (0 or null).
 */
package com.evberix.mobile.user.bean;

import java.io.Serializable;
import java.util.List;

public class ActivityConfig implements Serializable {
	private long time;
	private int is_new_user;
	private int FREE_SWITCH;
	/**
	 * The getter returns this list reference itself, so callers share it and can change it; it is
	 * null until setProduct is called.
	 */
	private List<ProductItem> product;
	private ActivityItem now_hd;
	private ActivityItem next_hd;

	public int getFREE_SWITCH() {
		return FREE_SWITCH;
	}

	public int getIs_new_user() {
		return is_new_user;
	}

	public ActivityItem getNext_hd() {
		return next_hd;
	}

	public ActivityItem getNow_hd() {
		return now_hd;
	}

	public List<ProductItem> getProduct() {
		return product;
	}

	public long getTime() {
		return time;
	}

	public void setFREE_SWITCH(int FREE_SWITCH) {
		this.FREE_SWITCH = FREE_SWITCH;
	}

	public void setIs_new_user(int is_new_user) {
		this.is_new_user = is_new_user;
	}

	public void setNext_hd(ActivityItem next_hd) {
		this.next_hd = next_hd;
	}

	public void setNow_hd(ActivityItem now_hd) {
		this.now_hd = now_hd;
	}

	public void setProduct(List<ProductItem> product) {
		this.product = product;
	}

	public void setTime(long time) {
		this.time = time;
	}

}
