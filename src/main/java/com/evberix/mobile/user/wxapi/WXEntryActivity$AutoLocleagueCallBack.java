package com.evberix.mobile.user.wxapi;

import android.content.Context;

import com.evberix.mobile.user.bean.LeagueInfo;
import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.LocationInfoResponse;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.support.Navigator;

import java.util.List;

import org.apache.http.Header;

/**
 * 定位请求callback接口
 */
final class WXEntryActivity$AutoLocleagueCallBack implements ResponseCallback {

    final WXEntryActivity activity;

    WXEntryActivity$AutoLocleagueCallBack(WXEntryActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onFailure(Header[] headers, ErrorResponse errorResponse) {
        // Failure sends the user to pick a city by hand; this activity is not finished here.
        activity.mLocationClient.stop();
        Navigator.openSelectCity(activity);
        Navigator.showToast((Context) activity, "自动定位失败，请手动选择您所在的城市");

    }

    @Override
    public void onSuccess(Header[] headers, Object response) {
        LocationInfoResponse res = (LocationInfoResponse) response;
        if (res.getData() != null) {
            String league_id = res.getData().getLeague_id();
            List<LeagueInfo> leagueList = activity.app
                    .getAppConfig().getLeague_config().getLeague_list();
            LeagueInfo leagueInfo = null;
            // The first league with a matching id wins. If none matches, the current league is
            // left unchanged, yet the main screen still opens.
            for (int i = 0; i < leagueList.size(); i++) {
                leagueInfo = leagueList.get(i);
                if (leagueInfo.getLeague_id().equals(league_id)) {
                    activity.app.setCurrentLeague(leagueInfo);
                    break;
                }
            }
            activity.mLocationClient.stop();
            Navigator.openMain(activity);
            activity.finish();
        } else {
            onFailure(headers, null);
        }
    }
}
