/*
 * Finishes the logout request sent by LogoutClickListener, and on both outcomes it first hides
 * that click's progress dialog. On failure it toasts the error and the user stays on the screen.
 * On success it clears the app cache, saves login type 5, opens the login screen and then calls
 * AppManager's finishAll.
 */
package com.evberix.mobile.user;

import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.support.AppManager;
import com.evberix.mobile.user.support.Navigator;
import com.evberix.mobile.user.support.UserStore;

import org.apache.http.Header;

class LogoutCallback implements ResponseCallback {

    final LogoutClickListener clickListener;

    LogoutCallback(LogoutClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onFailure(Header[] headers, ErrorResponse errorResponse) {
        Navigator.dismissProgress();
        Navigator.showToast(clickListener.activity, errorResponse.getData());
    }

    @Override
    public void onSuccess(Header[] headers, Object response) {
        Navigator.dismissProgress();
        clickListener.activity.app.getCacheManager().clear();
        UserStore.saveLoginType(clickListener.activity, 5);
        Navigator.openLogin(clickListener.activity);
        AppManager.getInstance().finishAll();
    }
}
