/*
 * Dialog button handler for the cancel choice. It closes the alert, shows a wait message, then
 * asks the activity to run the "cancel" operation on the activity's current order.
 */
package com.evberix.mobile.user;

import android.content.DialogInterface;

import com.evberix.mobile.user.support.Navigator;

class ModifyAddressCancelListener implements DialogInterface.OnClickListener {

	final ModifyOrderAddressActivity modifyOrderAddressActivity;

	ModifyAddressCancelListener(final ModifyOrderAddressActivity modifyOrderAddressActivity) {
		this.modifyOrderAddressActivity = modifyOrderAddressActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Navigator.dismissAlert();
		Navigator.showProgress(modifyOrderAddressActivity, "请稍后...");
		modifyOrderAddressActivity.operateOrder("cancel", modifyOrderAddressActivity.order);
	}

}
