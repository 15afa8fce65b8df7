/*
 * Handles the delivery schedule reply for ModifyOrderAddressActivity. A failure shows the error's
 * data text as a toast. A non-null reply is stored in deliveryDays and passed to timePopup.
 */
package com.evberix.mobile.user;

import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.DeliveryScheduleListResponse;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.support.Navigator;

import org.apache.http.Header;

class ModifyAddressTimeCallback implements ResponseCallback {

	final ModifyOrderAddressActivity modifyOrderAddressActivity;

	ModifyAddressTimeCallback(final ModifyOrderAddressActivity modifyOrderAddressActivity) {
		this.modifyOrderAddressActivity = modifyOrderAddressActivity;
	}


	@Override
	public void onFailure(Header[] headers, ErrorResponse error) {
		Navigator.showToast(modifyOrderAddressActivity, error.getData());
	}

	@Override
	public void onSuccess(Header[] headers, Object result) {
		DeliveryScheduleListResponse listResponse = (DeliveryScheduleListResponse) result;
		if (listResponse != null) {
			// deliveryDays is assigned before timePopup gets it, so the activity field and the
			// popup refer to the same list.
			modifyOrderAddressActivity.deliveryDays = listResponse
					.getData();
			modifyOrderAddressActivity.timePopup.setDeliverDays(modifyOrderAddressActivity.deliveryDays);

		}

	}
}
