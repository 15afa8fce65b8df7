/*
 * Serializable pickup settings: an address, a service phone, an image string and two int flags,
 * is_abholung and only_abholung, each with plain accessors.
 */
package com.evberix.mobile.user.bean;

import java.io.Serializable;

public class PickupInfo implements Serializable {
	private String abholung_address;
	private String ser_tel;
	/**
	 * Both flags are ints that are 0 on a new object; nothing here ties them together, so
	 * only_abholung can be set while is_abholung is 0.
	 */
	private int is_abholung;
	private int only_abholung;
	private String abholung_img;

	public String getAbholung_address() {
		return abholung_address;
	}

	public String getAbholung_img() {
		return abholung_img;
	}

	public int getIs_abholung() {
		return is_abholung;
	}

	public int getOnly_abholung() {
		return only_abholung;
	}

	public String getSer_tel() {
		return ser_tel;
	}

	public void setAbholung_address(String abholung_address) {
		this.abholung_address = abholung_address;
	}

	public void setAbholung_img(String abholung_img) {
		this.abholung_img = abholung_img;
	}

	public void setIs_abholung(int is_abholung) {
		this.is_abholung = is_abholung;
	}

	public void setOnly_abholung(int only_abholung) {
		this.only_abholung = only_abholung;
	}

	public void setSer_tel(String ser_tel) {
		this.ser_tel = ser_tel;
	}

}
