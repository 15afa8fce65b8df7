/*
 * Receives the location fix on the splash screen. A locType of 61 or 161 sends the coordinates to
 * the league endpoint, with AutoLeagueCallback handling the reply. Any other type goes straight to
 * city selection with a toast.
 */
package com.evberix.mobile.user;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.evberix.mobile.user.net.BingoRequests;
import com.evberix.mobile.user.support.Navigator;

final class SplashLocationListener implements BDLocationListener {
    final SplashActivity activity;

    SplashLocationListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        int locType = location.getLocType();
        // Only these two codes lead to the network lookup, and every other locType counts as a
        // failed location.
        if (locType == 61 || locType == 161) {
            BingoRequests.updateLocation(activity, activity.app.getAppConfig(),
                    location.getLatitude(), location.getLongitude(), "Api/league/get_user_auto_league",
                    new AutoLeagueCallback(activity));
        } else {
            Navigator.openSelectCity(activity);
            Navigator.showToast(activity, "自动定位失败，请手动选择您所在的城市");
        }
    }
}
