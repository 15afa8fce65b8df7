/*
 * Fills the return-goods form from the product-and-reasons response. It stores the reason list,
 * the product and the maximum return quantity on the activity, selects the first reason by
 * default, and writes the product image, name, prices and quantity into the form.
 */
package com.evberix.mobile.user;

import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.response.ProductWithReasonsResponse;
import com.evberix.mobile.user.support.Navigator;

import org.apache.http.Header;

class ReturnGoodsInfoHandler implements ResponseCallback {

    final ReturnGoodsActivity activity;

    ReturnGoodsInfoHandler(ReturnGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Header[] headers, ErrorResponse errorResponse) {
        Navigator.showToast(activity, errorResponse.getData());
    }

    @Override
    public void onSuccess(Header[] headers, Object data) {
        ProductWithReasonsResponse response = (ProductWithReasonsResponse) data;
        // A response without data leaves the form as it is and shows no message.
        if (response.getData() != null) {
            activity.returnReasons = response.getData().getWhy();
            // The first reason is preselected, so the reason list must not be empty; get(0) throws
            // on an empty list.
            activity.specId = activity.returnReasons.get(0).getId();
            activity.returnProduct = response.getData().getProduct();
            // The purchased quantity as an int becomes maxReturnNum.
            activity.maxReturnNum = activity.returnProduct.getIntegerNum();
            activity.whyText.setText(activity.returnReasons.get(0).getWhy_title());
            activity.imageLoader.displayImage(activity.returnProduct.getThu_img(),
                    activity.productImage, activity.imageOptions);
            activity.productName.setText(activity.returnProduct.getTitle());
            activity.unitPriceText.setText("单价:" + activity.returnProduct.getPrice());
            activity.sumText.setText(activity.returnProduct.getTotal());
            activity.numText.setText("x" + activity.returnProduct.getNum());
            // The return count starts at the full purchased quantity.
            activity.countText.setText(activity.returnProduct.getNum());
        }
    }

}
