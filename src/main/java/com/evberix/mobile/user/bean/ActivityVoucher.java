/*
 * Serializable pair of strings, activity_ramrk and voucher_title, with plain accessors and no
 * logic.
 */
package com.evberix.mobile.user.bean;

import java.io.Serializable;

public class ActivityVoucher implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized instances readable after compatible class changes;
	 * without it the JVM derives one from the class shape.
	 */
	private static final long serialVersionUID = 1L;
	private String activity_ramrk;
	private String voucher_title;

	public String getActivity_ramrk() {
		return activity_ramrk;
	}

	public String getVoucher_title() {
		return voucher_title;
	}

	public void setActivity_ramrk(String activity_ramrk) {
		this.activity_ramrk = activity_ramrk;
	}

	public void setVoucher_title(String voucher_title) {
		this.voucher_title = voucher_title;
	}
}
