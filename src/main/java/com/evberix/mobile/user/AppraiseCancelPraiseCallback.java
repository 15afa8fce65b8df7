/*
 * Handles the server reply to withdrawing a praise from one product on the appraisal screen. A
 * status of "1" re-enables the layout, clears the product's praise flag to 0 and swaps the icon to
 * the unpraised image. Any other status, or a request failure, re-enables the layout and asks the
 * user to retry, leaving the flag and icon as they were.
 */
package com.evberix.mobile.user;

import android.widget.ImageView;

import com.evberix.mobile.user.bean.CartProduct;
import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.response.StatusResponse;
import com.evberix.mobile.user.support.Navigator;

import org.apache.http.Header;

/**
 * 取消点赞的后台反应
 */
class AppraiseCancelPraiseCallback implements ResponseCallback {

    final AppraiseActivity activity;

    final ImageView praiseView;

    final CartProduct product;

    AppraiseCancelPraiseCallback(AppraiseActivity activity, ImageView praiseView, CartProduct product) {
        this.activity = activity;
        this.praiseView = praiseView;
        this.product = product;
    }

    @Override
    public void onFailure(Header[] headers, ErrorResponse response) {
        Navigator.setEnabledRecursive(activity.getWholeLayout(), true);
        Navigator.showToast(activity, "亲，请再试一次，非常感谢");
    }

    @Override
    public void onSuccess(Header[] headers, Object response) {
        StatusResponse statusResponse = (StatusResponse) response;
        if (statusResponse.getStatus().equals("1")) {
            Navigator.setEnabledRecursive(activity.getWholeLayout(), true);
            Navigator.showToast(activity, "亲，您已取消点赞");
            product.setIs_praise(0);
            praiseView.setImageResource(R.drawable.ic_no_appraised);
        } else {
            // onFailure ignores its response argument, so passing null here only produces the
            // retry toast.
            onFailure(headers, null);
        }
    }

}
