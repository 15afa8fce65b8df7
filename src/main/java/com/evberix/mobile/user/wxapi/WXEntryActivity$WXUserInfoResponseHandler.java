package com.evberix.mobile.user.wxapi;

import android.text.TextUtils;

import com.loopj.android.http.TextHttpResponseHandler;
import com.evberix.mobile.user.bean.ThirdPartyUserInfo;
import com.evberix.mobile.user.net.BingoRequests;
import com.evberix.mobile.user.support.Navigator;
import com.evberix.mobile.user.support.UserStore;
import com.google.gson.Gson;

import org.apache.http.Header;

/**
 * Handles the user-info reply, then starts the app's own oauth login with the profile fields.
 */
final class WXEntryActivity$WXUserInfoResponseHandler extends
        TextHttpResponseHandler {

    final WXEntryActivity activity;

    WXEntryActivity$WXUserInfoResponseHandler(WXEntryActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
            String responseString, Throwable throwable) {
        Navigator.showToast(
                activity
                        .getApplicationContext(),
                "授权失败");
        activity.finish();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
            String responseString) {
        if (TextUtils
                .isEmpty(responseString)) {
            Navigator.showToast(
                    activity
                            .getApplicationContext(),
                    "授权失败");
            activity.finish();
        } else {
            System.out.println(responseString);
            Gson gson = new Gson();
            ThirdPartyUserInfo userInfo = gson
                    .fromJson(
                            responseString,
                            ThirdPartyUserInfo.class);
            if (!TextUtils.isEmpty(userInfo
                    .getErrmsg())) {
                Navigator
                        .showToast(
                                activity
                                        .getApplicationContext(),
                                "授权失败");
                activity.finish();
            } else {
                // The third-party info is saved before the login call, so it is stored even if
                // that login later fails.
                UserStore.saveThirdUserInfo(
                        userInfo, activity);
                // The activity is passed as the ResponseCallback, so the login result arrives in
                // WXEntryActivity.onSuccess or onFailure.
                BingoRequests
                        .loginByOauth(
                                activity,
                                1,
                                userInfo.getOpenid(),
                                userInfo.getUnionid(),
                                userInfo.getNickname(),
                                userInfo.getHeadimgurl(),
                                "Api/Users/oauth_login",
                                activity);

            }
        }

    }

}
