// Stand-in for an obfuscated Google Play services class: the exception with an Intent that the given gms file e extends.
package com.google.android.gms.common;

import android.content.Intent;

public class k extends Exception {
	private final Intent intent;

	k(String message, Intent intent) {
		super(message);
		this.intent = intent;
	}
}
