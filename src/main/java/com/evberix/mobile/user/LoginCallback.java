package com.evberix.mobile.user;

import android.text.TextUtils;

import com.evberix.mobile.user.bean.UserProfile;
import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.response.UserProfileResponse;
import com.evberix.mobile.user.support.Navigator;
import com.evberix.mobile.user.support.UserStore;

import org.apache.http.Header;

/**
 * Auto-login reply at startup. It stores the user, then either locates the user or enters the main
 * screen.
 */
class LoginCallback implements ResponseCallback {
    final SplashStartTask splashTask;

    LoginCallback(SplashStartTask splashTask) {
        this.splashTask = splashTask;
    }


    @Override
    public void onSuccess(Header[] headers, Object responseBody) {
        UserProfileResponse response = (UserProfileResponse) responseBody;
        UserProfile profile = response.getData();
        splashTask.activity.app.setAppConfig(profile);
        splashTask.activity.app.buildLeagueMap();
        UserStore.saveUserInfo(profile, splashTask.activity);
        // Without a valid city and league the user has to be located first
        if (TextUtils.isEmpty(profile.getCity_code()) || TextUtils.isEmpty(profile.getLeague_id())
                || profile.getCity_code().equals("0") || profile.getLeague_id().equals("0")) {
            // "0" counts as unset, the same as empty. requestLocation keeps the splash open, since
            // finish is not called on this path.
            splashTask.activity.requestLocation();
        } else {
            Navigator.openMain(splashTask.activity);
            splashTask.activity.finish();
        }
    }

    @Override
    public void onFailure(Header[] headers, ErrorResponse errorResponse) {
        Navigator.openLogin(splashTask.activity);
        Navigator.showToast(splashTask.activity, errorResponse.getData());
        splashTask.activity.finish();
    }
}
