/*
 * Forwards a tap on the cancel button to the builder's negativeListener, passing the dialog and
 * BUTTON_NEGATIVE; the listener is read at tap time.
 */
package com.evberix.mobile.user.widget;

import android.content.DialogInterface;
import android.view.View;

class DialogNegativeListener implements View.OnClickListener {
	final DialogBuilder builder;
	final AppDialog dialog;

	DialogNegativeListener(DialogBuilder builder, AppDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
	}
}
