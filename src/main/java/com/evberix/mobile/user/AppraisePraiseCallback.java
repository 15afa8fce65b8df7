/*
 * Handles the server reply to praising one product on the appraisal screen. Only a status of "1"
 * counts as success: it re-enables the layout, sets the product's praise flag to 1 and shows the
 * praised icon, so the next click on that row goes to cancelPraise. Any other status is routed to
 * onFailure, which re-enables the layout and asks for a retry without touching the flag.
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
 * 点赞的后台反应
 */
class AppraisePraiseCallback implements ResponseCallback {

    final AppraiseActivity activity;

    final ImageView praiseView;

    final CartProduct product;

    AppraisePraiseCallback(AppraiseActivity activity, ImageView praiseView, CartProduct product) {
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
            Navigator.showToast(activity, "亲，点赞成功");
            product.setIs_praise(1);
            praiseView.setImageResource(R.drawable.ic_praise);
        } else {
            onFailure(headers, null);
        }
    }

}
