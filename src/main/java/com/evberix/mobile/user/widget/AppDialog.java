package com.evberix.mobile.user.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * Themed confirm dialog built by DialogBuilder.
 */
public class AppDialog extends Dialog {

	public AppDialog(Context context, int theme) {
		super(context, theme);
	}
}
