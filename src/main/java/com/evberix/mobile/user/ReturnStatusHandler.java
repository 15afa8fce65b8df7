/*
 * Turns a return-status query result into a message shown by the list activity. A network failure
 * shows a fixed network-error toast instead of the server text.
 */
package com.evberix.mobile.user;

import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.response.ReturnInfoResponse;
import com.evberix.mobile.user.support.Navigator;

import org.apache.http.Header;

final class ReturnStatusHandler implements ResponseCallback {

    final ReturnGoodsListActivity activity;

    ReturnStatusHandler(ReturnGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Header[] headers, ErrorResponse errorResponse) {
        Navigator.showToast(activity, "网络错误");
    }

    @Override
    public void onSuccess(Header[] headers, Object data) {
        ReturnInfoResponse response = (ReturnInfoResponse) data;
        // Status 0 (submitted), 1 (under review) and 2 (completed) get fixed texts; any other
        // status shows the server's return_note.
        String message = response.getData().getReturn_status() == 0 ?
                "亲，不要着急，你的退／换货申请正在申请中"
                : (response.getData().getReturn_status() == 1 ?
                "亲，你的订单正在审核中，请耐心等待" : (
                response.getData().getReturn_status() == 2?
                        "亲，你已经成功退／换货了噢 "
                        : response.getData().getReturn_note()));
        activity.showMessage(message);
    }

}
