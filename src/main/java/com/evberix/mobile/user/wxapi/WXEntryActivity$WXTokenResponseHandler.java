package com.evberix.mobile.user.wxapi;

import android.text.TextUtils;

import com.loopj.android.http.TextHttpResponseHandler;
import com.evberix.mobile.user.bean.WxTokenResponse;
import com.evberix.mobile.user.support.Navigator;
import com.google.gson.Gson;

import org.apache.http.Header;

/**
 * Handles the access-token reply. An empty body or any errmsg counts as a failure and closes the
 * activity.
 */
final class WXEntryActivity$WXTokenResponseHandler extends TextHttpResponseHandler {
    final WXEntryActivity activity;

    WXEntryActivity$WXTokenResponseHandler(WXEntryActivity activity) {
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
        // Gson would return null for an empty body, so that case is rejected before parsing.
        if (TextUtils
                .isEmpty(responseString)) {
            Navigator.showToast(
                    activity
                            .getApplicationContext(),
                    "授权失败");
            activity.finish();
        } else {
            Gson gson = new Gson();
            WxTokenResponse tokenRes = gson
                    .fromJson(
                            responseString,
                            WxTokenResponse.class);
            if (!TextUtils
                    .isEmpty(tokenRes
                            .getErrmsg())) {
                Navigator
                        .showToast(
                                activity
                                        .getApplicationContext(),
                                "授权失败");
                activity.finish();
            } else {
                // The token and openid from this reply are passed straight into the user-info
                // request.
                activity.app
                        .getWxUserInfo(
                                "https://api.weixin.qq.com/sns/userinfo?",
                                tokenRes.getAccess_token(),
                                tokenRes.getOpenid(),
                                new WXEntryActivity$WXUserInfoResponseHandler(
                                        activity));
            }
        }
        
    }
    
    
}
