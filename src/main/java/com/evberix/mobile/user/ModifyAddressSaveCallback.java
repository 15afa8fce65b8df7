/*
 * Reports the outcome of saving a modified address. Status "1" toasts success and finishes the
 * activity. A request failure toasts a failure message and leaves the activity open.
 */
package com.evberix.mobile.user;

import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.response.StatusResponse;
import com.evberix.mobile.user.support.Navigator;

import org.apache.http.Header;

class ModifyAddressSaveCallback implements ResponseCallback {

	final ModifyOrderAddressActivity modifyOrderAddressActivity;

	ModifyAddressSaveCallback(final ModifyOrderAddressActivity modifyOrderAddressActivity) {
		this.modifyOrderAddressActivity = modifyOrderAddressActivity;
	}

	@Override
	public void onFailure(Header[] headers, ErrorResponse error) {
		Navigator.showToast(modifyOrderAddressActivity, "修改失败");
	}

	@Override
	public void onSuccess(Header[] headers, Object result) {
		// Any other status shows nothing and keeps the screen open.
		if (((StatusResponse) result).getStatus().equals("1")) {
			Navigator.showToast(modifyOrderAddressActivity, "修改成功");
			modifyOrderAddressActivity.finish();
		}
	}

}
