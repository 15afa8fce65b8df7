/*
 * Handles the server reply to a submitted complaint. Both outcomes re-enable the whole layout. A
 * failure shows the server's message and keeps the form open for another try, while a success
 * thanks the user and closes the activity.
 */
package com.evberix.mobile.user;

import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.support.Navigator;

import org.apache.http.Header;

/**
 * 投诉后台响应
 */
class ComplaintCallback implements ResponseCallback {

    final ComplaintActivity activity;

    ComplaintCallback(ComplaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Header[] headers, ErrorResponse response) {
        Navigator.setEnabledRecursive(activity.getWholeLayout(), true);
        Navigator.showToast(activity, response.getData());
    }

    @Override
    public void onSuccess(Header[] headers, Object response) {
        Navigator.setEnabledRecursive(activity.getWholeLayout(), true);
        Navigator.showToast(activity, "亲，非常感谢，我们会改进的!");
        activity.finish();
    }
}
