package com.evberix.mobile.user;

public final class PushPermissions {

	/**
	 * Permission required to receive push message.
	 */
	public static final String JPUSH_MESSAGE_PERMISSION = "com.evberix.mobile.user.permission.JPUSH_MESSAGE";

}
