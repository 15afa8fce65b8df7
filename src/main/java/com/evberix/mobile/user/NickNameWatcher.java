/*
 * Enables the confirm button only while the nickname field holds text, and swaps its background to
 * match each state.
 */
package com.evberix.mobile.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class NickNameWatcher implements TextWatcher {

	final ModifyNickNameActivity modifyNickNameActivity;

	NickNameWatcher(final ModifyNickNameActivity modifyNickNameActivity) {
		this.modifyNickNameActivity = modifyNickNameActivity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Reads the field directly rather than s. Empty means zero characters, so a single space
		// still enables the button.
		if (!TextUtils.isEmpty(modifyNickNameActivity.nicknameInput.getText().toString())) {
			modifyNickNameActivity.confirmButton.setBackgroundResource(R.drawable.login_btn_selector);
			modifyNickNameActivity.confirmButton.setClickable(true);
		} else {
			modifyNickNameActivity.confirmButton.setBackgroundResource(R.drawable.round_btn_disabled);
			modifyNickNameActivity.confirmButton.setClickable(false);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
