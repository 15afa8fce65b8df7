/*
 * Completes a password change. Both outcomes hide the progress dialog and show a toast, and only
 * success stores the new password locally.
 */
package com.evberix.mobile.user;

import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.support.Navigator;
import com.evberix.mobile.user.support.UserStore;

import org.apache.http.Header;

class ModifyPasswordCallback implements ResponseCallback {

	final ModifyPasswordActivity modifyPasswordActivity;

	ModifyPasswordCallback(final ModifyPasswordActivity modifyPasswordActivity) {
		this.modifyPasswordActivity = modifyPasswordActivity;
	}

	@Override
	public void onFailure(Header[] headers, ErrorResponse error) {
		Navigator.dismissProgress();
		Navigator.showToast(modifyPasswordActivity, "修改失败!");
	}

	@Override
	public void onSuccess(Header[] headers, Object result) {
		Navigator.dismissProgress();
		Navigator.showToast(modifyPasswordActivity, "修改成功!");
		// The new password is read from the input field when the response arrives, not when the
		// request was sent.
		UserStore.savePassword(modifyPasswordActivity, modifyPasswordActivity.newPswInput.getText().toString());
	}


}
