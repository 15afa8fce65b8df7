/*
 * Handles the registration request: a failure shows the server's message and keeps the screen
 * open, and a success shows a confirmation toast and closes the register activity.
 */
package com.evberix.mobile.user;

import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.support.Navigator;

import org.apache.http.Header;

class RegisterResponseHandler implements ResponseCallback {

    final RegisterActivity activity;

    RegisterResponseHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Header[] headers, ErrorResponse errorResponse) {
        Navigator.showToast(activity, errorResponse.getData());
    }

    @Override
    public void onSuccess(Header[] headers, Object data) {
        Navigator.showToast(activity, "注册成功");
        activity.finish();
    }
}
