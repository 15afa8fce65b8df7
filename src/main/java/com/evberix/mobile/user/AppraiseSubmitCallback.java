/*
 * Handles the reply to an appraisal submission. Both outcomes re-enable the whole layout. Success
 * closes the screen only when the status is "1", and failure asks the user to try again.
 */
package com.evberix.mobile.user;

import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.response.StatusResponse;
import com.evberix.mobile.user.support.Navigator;

import org.apache.http.Header;

class AppraiseSubmitCallback implements ResponseCallback {
    final AppraiseActivity activity;

    AppraiseSubmitCallback(AppraiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Header[] headers, Object responseBody) {
        // The layout is enabled again before the status is read, so the controls come back
        // whatever the result.
        Navigator.setEnabledRecursive(activity.getWholeLayout(), true);
        StatusResponse response = (StatusResponse) responseBody;
        // A success reply with any status other than "1" leaves the screen open and shows no
        // message.
        if (response.getStatus().equals("1")) {
            Navigator.showToast(activity, "亲，评价成功");
            activity.finish();
        }
    }

    @Override
    public void onFailure(Header[] headers, ErrorResponse errorResponse) {
        Navigator.setEnabledRecursive(activity.getWholeLayout(), true);
        Navigator.showToast(activity, "亲，请再试一次，非常感谢");
    }
}
