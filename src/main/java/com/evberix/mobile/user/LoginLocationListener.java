/*
 * Receives a location fix on the login screen. It either asks the server for the league at those
 * coordinates, with LoginAutoLeagueCallback handling the answer, or falls back to manual city
 * selection with a toast.
 */
package com.evberix.mobile.user;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.evberix.mobile.user.net.BingoRequests;
import com.evberix.mobile.user.support.Navigator;

final class LoginLocationListener implements BDLocationListener {

	final LoginActivity loginActivity;

	LoginLocationListener(final LoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// Only location types 61 and 161 lead to the league request. Every other type goes
		// straight to the city picker.
		if ((location.getLocType() == 61) || (location.getLocType() == 161)) {
			BingoRequests.updateLocation(loginActivity, loginActivity.app
					.getAppConfig(), location.getLatitude(), location
					.getLongitude(), "Api/league/get_user_auto_league", new LoginAutoLeagueCallback(loginActivity));
		} else {
			Navigator.openSelectCity(loginActivity);
			Navigator.showToast(loginActivity, "自动定位失败，请手动选择您所在的城市");
		}
	}

}
