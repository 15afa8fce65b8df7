/*
 * Handles the reply to a verification code request on the password reset screen. A failure shows
 * the server's message, and a success confirms delivery and starts the countdown on the get-code
 * button, leaving the activity open so the code can be entered.
 */
package com.evberix.mobile.user;

import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.support.Navigator;
import com.evberix.mobile.user.util.CountdownHelper;

import org.apache.http.Header;

/**
 * 获取验证码
 */
class ForgetPasswordCodeCallback implements ResponseCallback {

    final ForgetPasswordActivity activity;

    ForgetPasswordCodeCallback(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Header[] headers, ErrorResponse response) {
        Navigator.showToast(activity, response.getData());
    }

    @Override
    public void onSuccess(Header[] headers, Object response) {
        Navigator.showToast(activity, "验证码发送成功");
        CountdownHelper.startCountdown(activity.getCodeButton);
    }
}
