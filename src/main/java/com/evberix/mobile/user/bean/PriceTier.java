/*
 * Serializable price tier: a pid, an int range from sum_start to sum_end, a float price and an int
 * is_current flag.
 */
package com.evberix.mobile.user.bean;

import java.io.Serializable;

public class PriceTier implements Serializable{
	private String pid;
	/**
	 * Nothing checks that sum_start is at most sum_end, or whether sum_end is inclusive; callers
	 * that match a quantity to a tier must settle both.
	 */
	private int sum_start;
	private int sum_end;
	private float price;
	private int is_current;

	public int getIs_current() {
		return is_current;
	}

	public String getPid() {
		return pid;
	}

	public float getPrice() {
		return price;
	}

	public int getSum_end() {
		return sum_end;
	}

	public int getSum_start() {
		return sum_start;
	}

	public void setIs_current(int is_current) {
		this.is_current = is_current;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public void setSum_end(int sum_end) {
		this.sum_end = sum_end;
	}

	public void setSum_start(int sum_start) {
		this.sum_start = sum_start;
	}

}
