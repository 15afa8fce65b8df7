/*
 * Finishes a login request. Both outcomes hide the progress dialog. On success it stores the
 * entered credentials, profile and login type and rebuilds the league map. It then opens the main
 * screen, or starts location lookup when the profile has no usable city or league.
 */
package com.evberix.mobile.user;

import android.text.TextUtils;

import com.evberix.mobile.user.bean.UserProfile;
import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.response.UserProfileResponse;
import com.evberix.mobile.user.support.Navigator;
import com.evberix.mobile.user.support.UserStore;

import org.apache.http.Header;

final class LoginSuccessCallback implements ResponseCallback {

	final LoginActivity loginActivity;

	LoginSuccessCallback(final LoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public void onFailure(Header[] headers, ErrorResponse error) {
		Navigator.dismissProgress();
		Navigator.showToast(loginActivity, error.getData());
	}

	@Override
	public void onSuccess(Header[] headers, Object result) {
		Navigator.dismissProgress();
		UserProfileResponse profileResponse = (UserProfileResponse) result;
		UserProfile profile = profileResponse.getData();
		// The credentials are read from the input fields when the response arrives, so the saved
		// values are whatever the fields hold at that moment.
		UserStore.saveAccountPassword(loginActivity, loginActivity.usernameInput.getText()
											  .toString(), loginActivity.passwordInput.getText().toString());
		loginActivity.app.setAppConfig(profile);
		loginActivity.app.buildLeagueMap();
		UserStore.saveUserInfo(profile, loginActivity);
		UserStore.saveLoginType(loginActivity, loginActivity.loginType);
		// A city code or league id that is empty or "0" counts as unset. For example, city "0"
		// with league "12" still starts location.
		if ((!TextUtils.isEmpty(profile.getCity_code()) && !TextUtils.isEmpty(profile.getLeague_id()))
				&& (!profile.getCity_code().equals("0") && !profile.getLeague_id().equals("0"))) {
			Navigator.openMain(loginActivity);
		} else {
			loginActivity.startLocation();
		}
	}

}
