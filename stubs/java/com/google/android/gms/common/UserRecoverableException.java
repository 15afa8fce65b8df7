// Stand-in for Google Play services' UserRecoverableException: the exception with an Intent that
// GooglePlayServicesRepairableException extends.
package com.google.android.gms.common;

import android.content.Intent;

public class UserRecoverableException extends Exception {
	private final Intent intent;

	UserRecoverableException(String message, Intent intent) {
		super(message);
		this.intent = intent;
	}
}
