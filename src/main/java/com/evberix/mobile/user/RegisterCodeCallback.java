/*
 * Handles the reply to a code request. Failure shows the server's text from response.getData();
 * success shows a fixed toast and starts CountdownHelper on getCodeButton.
 */
package com.evberix.mobile.user;

import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.support.Navigator;
import com.evberix.mobile.user.util.CountdownHelper;

import org.apache.http.Header;

class RegisterCodeCallback implements ResponseCallback {
    final RegisterActivity activity;

    RegisterCodeCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Header[] headers, ErrorResponse response) {
        Navigator.showToast(activity, response.getData());
    }

    @Override
    public void onSuccess(Header[] headers, Object response) {
        Navigator.showToast(activity, "验证码发送成功");
        // The countdown starts only after the server confirms, so a failed request leaves
        // getCodeButton untouched here.
        CountdownHelper.startCountdown(activity.getCodeButton);
    }
}
