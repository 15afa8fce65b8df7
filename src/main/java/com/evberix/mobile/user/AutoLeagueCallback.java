/*
 * Resolves the league returned by the automatic location lookup on the splash screen. With data,
 * it looks up league_id in the configured league list, sets the first match as the current league,
 * stops the location client, opens the main screen and closes the splash. Without data it goes
 * through onFailure, which stops the client and sends the user to city selection with a toast.
 */
package com.evberix.mobile.user;

import com.evberix.mobile.user.bean.LeagueInfo;
import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.LocationInfoResponse;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.support.Navigator;

import org.apache.http.Header;

final class AutoLeagueCallback implements ResponseCallback {
    final SplashActivity activity;

    AutoLeagueCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Header[] headers, Object responseBody) {
        LocationInfoResponse response = (LocationInfoResponse) responseBody;
        // With no data the lookup counts as failed.
        if (response.getData() != null) {
            String leagueId = response.getData().getLeague_id();
            // When no entry matches, the current league is left as it was and the main screen
            // still opens.
            for (LeagueInfo info : activity.app.getAppConfig().getLeague_config().getLeague_list()) {
                if (info.getLeague_id().equals(leagueId)) {
                    activity.app.setCurrentLeague(info);
                    break;
                }
            }
            activity.locationClient.stop();
            Navigator.openMain(activity);
            activity.finish();
        } else {
            // onFailure never reads its errorResponse, so passing null does not fail here.
            onFailure(headers, null);
        }
    }

    @Override
    public void onFailure(Header[] headers, ErrorResponse errorResponse) {
        // Unlike the success path, this path does not finish the splash activity.
        activity.locationClient.stop();
        Navigator.openSelectCity(activity);
        Navigator.showToast(activity, "自动定位失败，请手动选择您所在的城市");
    }
}
