/*
 * Completes a nickname change. On success it writes the field's text to the in-memory config and
 * to storage, returns RESULT_OK to the caller and closes the screen. On failure it only hides the
 * progress dialog and shows a toast.
 */
package com.evberix.mobile.user;

import android.app.Activity;

import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.support.Navigator;
import com.evberix.mobile.user.support.UserStore;

import org.apache.http.Header;

class NickNameModifyCallback implements ResponseCallback {

	final ModifyNickNameActivity modifyNickNameActivity;

	NickNameModifyCallback(final ModifyNickNameActivity modifyNickNameActivity) {
		this.modifyNickNameActivity = modifyNickNameActivity;
	}

	@Override
	public void onFailure(Header[] headers, ErrorResponse error) {
		Navigator.dismissProgress();
		Navigator.showToast(modifyNickNameActivity, "修改失败");
	}

	@Override
	public void onSuccess(Header[] headers, Object result) {
		Navigator.dismissProgress();
		Navigator.showToast(modifyNickNameActivity, "昵称修改成功!");
		// The config and storage both take the same field text, so the two stay in agreement.
		modifyNickNameActivity.app.getAppConfig().setNickname(modifyNickNameActivity.nicknameInput.getText().toString());
		UserStore.saveNickname(modifyNickNameActivity, modifyNickNameActivity.nicknameInput.getText().toString());
		modifyNickNameActivity.setResult(Activity.RESULT_OK);
		modifyNickNameActivity.finish();
	}

}
