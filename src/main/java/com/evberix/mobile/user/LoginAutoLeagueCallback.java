/*
 * Handles the server's answer to the automatic league lookup made from the login screen. When the
 * answer names a league, the matching entry in the configured league list becomes the current
 * league and the main screen opens. A failed request or an empty answer stops location updates and
 * sends the user to manual city selection with a toast.
 */
package com.evberix.mobile.user;

import com.evberix.mobile.user.bean.LeagueInfo;
import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.LocationInfoResponse;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.support.Navigator;

import java.util.List;

import org.apache.http.Header;

final class LoginAutoLeagueCallback implements ResponseCallback {

	final LoginActivity loginActivity;

	LoginAutoLeagueCallback(final LoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public void onFailure(Header[] headers, ErrorResponse error) {
		loginActivity.locationClient.stop();
		Navigator.openSelectCity(loginActivity);
		Navigator.showToast(loginActivity, "自动定位失败，请手动选择您所在的城市");
	}

	@Override
	public void onSuccess(Header[] headers, Object result) {
		// A null data block is treated as a failure. onFailure never reads its error argument, so
		// null is passed to it.
		if (((LocationInfoResponse) result).getData() != null) {
			String league_id = ((LocationInfoResponse) result).getData().getLeague_id();
			List<LeagueInfo> leagues = loginActivity.app.getAppConfig().getLeague_config().getLeague_list();
			// If no configured league matches the returned id, the current league stays unchanged,
			// but the main screen still opens.
			for (LeagueInfo league : leagues) {
				if (league.getLeague_id().equals(league_id)) {
					loginActivity.app.setCurrentLeague(league);
					break;
				}
			}
			loginActivity.locationClient.stop();
			Navigator.openMain(loginActivity);
			loginActivity.finish();
		} else {
			onFailure(headers, null);
		}
	}
}
