/*
 * Serializable league entry whose string fields all start as empty strings instead of null, plus a
 * boolean selection flag.
 */
package com.evberix.mobile.user.bean;

import java.io.Serializable;

public class LeagueInfo implements Serializable {

	/**
	 * The empty-string defaults mean getters return "" rather than null until set; the setters
	 * accept null, so that guarantee lasts only while no caller passes null.
	 */
	private String league_id = "";
	private String short_name = "";
	/**
	 * The boolean defaults to false; its accessors are isSelecteed and setSelecteed, so tools that
	 * derive property names from accessors see a property called selecteed.
	 */
	private boolean isSelecteed;
	private String is_new = "";
	private String league_type = "";
	private String branch_id = "";
	private String city_code = "";

	public String getBranch_id() {
		return branch_id;
	}

	public String getCity_code() {
		return city_code;
	}

	public String getIs_new() {
		return is_new;
	}

	public String getLeague_id() {
		return league_id;
	}

	public String getLeague_type() {
		return league_type;
	}

	public String getShort_name() {
		return short_name;
	}

	public boolean isSelecteed() {
		return isSelecteed;
	}

	public void setBranch_id(String branch_id) {
		this.branch_id = branch_id;
	}

	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}

	public void setIs_new(String is_new) {
		this.is_new = is_new;
	}

	public void setLeague_id(String league_id) {
		this.league_id = league_id;
	}

	public void setLeague_type(String league_type) {
		this.league_type = league_type;
	}

	public void setSelecteed(boolean isSelecteed) {
		this.isSelecteed = isSelecteed;
	}

	public void setShort_name(String short_name) {
		this.short_name = short_name;
	}

}
