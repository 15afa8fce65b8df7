/*
 * Dialog button handler that closes the alert currently shown through Navigator, whichever button
 * was pressed.
 */
package com.evberix.mobile.user;

import android.content.DialogInterface;

import com.evberix.mobile.user.support.Navigator;

class DialogDismissListener implements DialogInterface.OnClickListener {
	
	final ModifyOrderAddressActivity modifyOrderAddressActivity;

	DialogDismissListener(final ModifyOrderAddressActivity modifyOrderAddressActivity) {
		this.modifyOrderAddressActivity = modifyOrderAddressActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Navigator.dismissAlert();
	}

}
