/*
 * Click handler that closes the owning AddressPickerPopup; no address is reported to the callback.
 */
package com.evberix.mobile.user.widget;

import android.view.View;

class AddressCancelListener implements View.OnClickListener {
	final AddressPickerPopup popup;

	AddressCancelListener(AddressPickerPopup addressPickerPopup) {
		this.popup = addressPickerPopup;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
	}
}
