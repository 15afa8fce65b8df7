/*
 * Forwards a tap on the confirm button to the builder's positiveListener, passing the dialog and
 * BUTTON_POSITIVE; the listener is read at tap time.
 */
package com.evberix.mobile.user.widget;

import android.content.DialogInterface;
import android.view.View;

class DialogPositiveListener implements View.OnClickListener {
	final DialogBuilder builder;
	final AppDialog dialog;

	DialogPositiveListener(DialogBuilder builder, AppDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
	}
}
