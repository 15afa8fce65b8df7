/*
 * Serializable bundle of user credentials and contact data: nickname, login name, password, mobile
 * number, a numbers string, a check code, a message type, plus bingo_appid and bingo_secret. It
 * only stores and returns the values it is given.
 */
package com.evberix.mobile.user.bean;

import java.io.Serializable;

/**
 * 用户信息
 * 
 *
 */
public class UserAccount implements Serializable {
	/** 昵称 */
	private String nick_name;
	/** 登录的用户名 */
	private String user_name;
	/** 用户账户密码 */
	private String user_password;
	/**
	 * numbers, check_code and msg_type are free strings; nothing here validates them or links them
	 * to mobile_number.
	 */
	private String numbers;
	/** 用户登录的手机号码 */
	private String mobile_number;
	private String check_code;
	private String msg_type;

	/**
	 * bingo_appid and bingo_secret are plain fields with getters; because the class is
	 * Serializable, the secret and the password are written out along with the other fields
	 * whenever an instance is serialized.
	 */
	private String bingo_appid;
	private String bingo_secret;

	public String getBingo_appid() {
		return bingo_appid;
	}

	public String getBingo_secret() {
		return bingo_secret;
	}

	public String getCheck_code() {
		return check_code;
	}

	public String getMobile_number() {
		return mobile_number;
	}

	public String getMsg_type() {
		return msg_type;
	}

	public String getNick_name() {
		return nick_name;
	}

	public String getNumbers() {
		return numbers;
	}

	public String getUser_name() {
		return user_name;
	}

	public String getUser_password() {
		return user_password;
	}

	public void setBingo_appid(String bingo_appid) {
		this.bingo_appid = bingo_appid;
	}

	public void setBingo_secret(String bingo_secret) {
		this.bingo_secret = bingo_secret;
	}

	public void setCheck_code(String check_code) {
		this.check_code = check_code;
	}

	public void setMobile_number(String mobile_number) {
		this.mobile_number = mobile_number;
	}

	public void setMsg_type(String msg_type) {
		this.msg_type = msg_type;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

	public void setNumbers(String numbers) {
		this.numbers = numbers;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public void setUser_password(String user_password) {
		this.user_password = user_password;
	}

}
