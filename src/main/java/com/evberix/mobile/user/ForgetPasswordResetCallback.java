/*
 * Handles the password reset reply: a failure shows the server's message and keeps the form open
 * for correction, while a success confirms the reset and closes the activity.
 */
package com.evberix.mobile.user;

import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.support.Navigator;

import org.apache.http.Header;

/**
 * 重设密码
 */
class ForgetPasswordResetCallback implements ResponseCallback {

    final ForgetPasswordActivity activity;

    ForgetPasswordResetCallback(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Header[] headers, ErrorResponse response) {
        Navigator.showToast(activity, response.getData());
    }

    @Override
    public void onSuccess(Header[] headers, Object response) {
        Navigator.showToast(activity, "密码重置成功!");
        activity.finish();
    }
}
