/*
 * Receives the result of the avatar upload and chains the second step. On status "1" it stores the
 * returned path, prefixed with a fixed host, as the avatar in the app config. It then asks the
 * server to save that path, with AvatarSaveListener handling the reply; any other status is shown
 * as a toast.
 */
package com.evberix.mobile.user;

import android.content.Context;

import com.evberix.mobile.user.net.BingoRequests;
import com.evberix.mobile.user.net.DataResponseHandler;
import com.evberix.mobile.user.response.ApiResult;
import com.evberix.mobile.user.support.Navigator;

class AvatarUploadCallback extends DataResponseHandler {

    final PersonalSettingsActivity activity;

    AvatarUploadCallback(PersonalSettingsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResult result) {
        if (result.getStatus().equals("1")) {
            // The config is updated before the save request runs, so it holds the new URL even if
            // that request later fails.
            activity.app.getAppConfig().setAvatar("http://m.shop.example/" + result.getData());
            BingoRequests.updateAvatar(activity, activity.app.getAppConfig(), result.getData(), "Api/Users/set_user_info", new AvatarSaveListener(this));
        } else {
            Navigator.showToast(activity, result.getData());
        }
    }
}
