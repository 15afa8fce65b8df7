/*
 * Serializable holder for the four string fields of one activity entry (hd_type, id, st, title),
 * used as ActivityConfig's now_hd and next_hd; fields start null and the accessors only read or
 * write them.
 */
package com.evberix.mobile.user.bean;

import java.io.Serializable;

public class ActivityItem implements Serializable {
	private String hd_type;
	private String id;
	private String st;
	private String title;

	public String getHd_type() {
		return hd_type;
	}

	public String getId() {
		return id;
	}

	public String getSt() {
		return st;
	}

	public String getTitle() {
		return title;
	}

	public void setHd_type(String hd_type) {
		this.hd_type = hd_type;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setSt(String st) {
		this.st = st;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
