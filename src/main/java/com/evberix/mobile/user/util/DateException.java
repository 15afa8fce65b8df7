/*
 * Checked exception for date errors; DateUtil's relative-time methods throw it when the source
 * time lies after the target time.
 */
package com.evberix.mobile.user.util;

/**
 * 日期相关的异常
 * 
 */
public class DateException extends Exception {

	private static final long serialVersionUID = 1428029368082129392L;

	public DateException() {
	}

	public DateException(String detailMessage) {
		super(detailMessage);
	}

	public DateException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public DateException(Throwable throwable) {
		super(throwable);
	}

}
