/*
 * Applies the reply to an unreceived-order list request to the fragment, which it reaches through
 * the refresh listener.
 */
package com.evberix.mobile.user.fragments;

import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.response.OrderListResponse;

import org.apache.http.Header;

class OrderListResponseHandler implements ResponseCallback {
    final OrderListRefreshListener refreshListener;

    OrderListResponseHandler(OrderListRefreshListener listener) {
        this.refreshListener = listener;
    }

    @Override
    public void onFailure(Header[] headers, ErrorResponse error) {
        // Stops the refresh indicator on failure as well; the adapter keeps the orders it already
        // had.
        this.refreshListener.fragment.refreshLayout.onRefreshComplete();
    }

    @Override
    public void onSuccess(Header[] headers, Object result) {
        OrderListResponse response = (OrderListResponse)result;
        this.refreshListener.fragment.refreshLayout.onRefreshComplete();
        // Null data clears the adapter. This fragment keeps no copy of the orders, so its click
        // handler reads them through adapter.getOrders().
        if(response.getData() != null) {
            this.refreshListener.fragment.adapter.setOrders(response.getData());
        } else {
            this.refreshListener.fragment.adapter.setOrders(null);
        }

    }
}
