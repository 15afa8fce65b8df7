/*
 * Click listener that only dismisses its AlertDialog; ScoreListFragment uses it for the cancel
 * view of the exchange dialog.
 */
package com.evberix.mobile.user.fragments;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {

	final ScoreListFragment owner;
	final AlertDialog dialog;

	DismissDialogListener(ScoreListFragment owner, AlertDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}

}
