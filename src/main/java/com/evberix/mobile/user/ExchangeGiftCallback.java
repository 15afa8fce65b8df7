/*
 * Handles the server reply to a gift exchange. Both outcomes dismiss the alert. A failure shows
 * the server's message, and a success with non-null data subtracts the gift's need_score from the
 * cached score, shows a toast and closes the activity.
 */
package com.evberix.mobile.user;

import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.response.ExchangeResponse;
import com.evberix.mobile.user.support.Navigator;

import org.apache.http.Header;

/**
 * 兑换赠品后台响应
 */
class ExchangeGiftCallback implements ResponseCallback {

    final ExchangeGiftActivity activity;

    ExchangeGiftCallback(ExchangeGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Header[] headers, ErrorResponse response) {
        Navigator.dismissAlert();
        Navigator.showToast(activity, response.getData());
    }

    @Override
    public void onSuccess(Header[] headers, Object response) {
        Navigator.dismissAlert();
        if (((ExchangeResponse) response).getData() != null) {
            // For example, a score of 500 and a need_score of "120" leave 380; parseInt throws
            // NumberFormatException if need_score is not an integer.
            int score = activity.app.getAppConfig().getScore() - Integer.parseInt(activity.gift.getNeed_score());
            activity.app.getAppConfig().setScore(score);
            Navigator.showToast(activity, "兑换成功");
            activity.finish();
        }
    }

}
