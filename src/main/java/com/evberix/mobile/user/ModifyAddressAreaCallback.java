/*
 * Handles the delivery area reply for ModifyOrderAddressActivity. A failure shows the error's data
 * text as a toast. A non-null area list goes straight to areaPopup.
 */
package com.evberix.mobile.user;

import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.DeliveryAreaListResponse;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.support.Navigator;

import org.apache.http.Header;

class ModifyAddressAreaCallback implements ResponseCallback {

	final ModifyOrderAddressActivity modifyOrderAddressActivity;

	ModifyAddressAreaCallback(final ModifyOrderAddressActivity modifyOrderAddressActivity) {
		this.modifyOrderAddressActivity = modifyOrderAddressActivity;
	}

	@Override
	public void onFailure(Header[] headers, ErrorResponse error) {
		Navigator.showToast(modifyOrderAddressActivity, error.getData());
	}

	@Override
	public void onSuccess(Header[] headers, Object result) {
		DeliveryAreaListResponse listResponse = (DeliveryAreaListResponse) result;
		// Unlike the time callback, the area list is not kept on the activity, so areaPopup holds
		// the only reference to it.
		if (listResponse != null) {
			modifyOrderAddressActivity.areaPopup.setAddresses(listResponse
					.getData());
		}
	}

}
