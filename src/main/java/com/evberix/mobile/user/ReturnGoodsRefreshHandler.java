/*
 * Applies the result of a pull-to-refresh on the return-goods list: it ends the refresh animation,
 * then replaces the adapter's items and the order id with the ones returned.
 */
package com.evberix.mobile.user;

import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.response.OrderProductsResponse;
import com.evberix.mobile.user.support.Navigator;

import org.apache.http.Header;

class ReturnGoodsRefreshHandler implements ResponseCallback {

    final ReturnGoodsRefreshListener listener;

    ReturnGoodsRefreshHandler(ReturnGoodsRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Header[] headers, ErrorResponse errorResponse) {
        // The refresh indicator is stopped on both the failure and success paths, so the pull
        // gesture never stays spinning.
        listener.activity.refreshListView.onRefreshComplete();
        Navigator.showToast(listener.activity, errorResponse.getData());
    }

    @Override
    public void onSuccess(Header[] headers, Object data) {
        listener.activity.refreshListView.onRefreshComplete();
        OrderProductsResponse response = (OrderProductsResponse) data;
        // A missing data block or product list keeps the current items; orderId changes only
        // together with the item list.
        if (response.getData() != null) {
            if (response.getData().getProduct() != null) {
                listener.activity.orderId = response.getData().getOrder_id();
                listener.activity.returnGoodsAdapter.setItems(response
                        .getData().getProduct());
            }
        }
    }

}
