package com.evberix.mobile.user;

import com.evberix.mobile.user.bean.LeagueInfo;
import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.AutoLeagueResponse;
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
		Navigator.openSelectCity(loginActivity);
		Navigator.showToast(loginActivity, "自动定位失败，请手动选择您所在的城市");
	}

	@Override
	public void onSuccess(Header[] headers, Object result) {
		result = (AutoLeagueResponse) result;
		if (((AutoLeagueResponse) result).getData() != null) {
			String league_id = ((AutoLeagueResponse) result).getData().getLeague_id();
			List<LeagueInfo> leagues = loginActivity.app.getUser().getLeague_config().getLeague_list();
			for (LeagueInfo league : leagues) {
				if (league.getLeague_id().equals(league_id)) {
					loginActivity.app.setLeague(league);
					break;
				}
			}
			loginActivity.locationClient.i();
			Navigator.openMain(loginActivity);
			loginActivity.finish();
		}
	}
}
