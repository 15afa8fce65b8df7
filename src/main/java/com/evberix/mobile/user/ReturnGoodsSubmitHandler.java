/*
 * Handles the final return-goods submission. A success resets uploadIndex, confirms with a toast
 * and closes the form; a request failure resets the index and shows the error.
 */
package com.evberix.mobile.user;

import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.response.StatusResponse;
import com.evberix.mobile.user.support.Navigator;

import org.apache.http.Header;

class ReturnGoodsSubmitHandler implements ResponseCallback {

    final ReturnGoodsActivity activity;

    ReturnGoodsSubmitHandler(ReturnGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Header[] headers, ErrorResponse errorResponse) {
        activity.uploadIndex = 0;
        Navigator.showToast(activity, errorResponse.getData());
    }

    @Override
    public void onSuccess(Header[] headers, Object data) {
        StatusResponse response = (StatusResponse) data;
        // A response whose status is not "1" does nothing: the form stays open and uploadIndex is
        // not reset.
        if (response.getStatus().equals("1")) {
            activity.uploadIndex = 0;
            Navigator.showToast(activity, "提交成功");
            activity.finish();
        }
    }

}
