/*
 * Applies a received-order list reply to the fragment, which it reaches through
 * ReceiveGoodsRefreshListener.
 */
package com.evberix.mobile.user.fragments;

import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.response.OrderListResponse;

import org.apache.http.Header;

class RefreshResponseHandler implements ResponseCallback {
    final ReceiveGoodsRefreshListener parent;

    RefreshResponseHandler(ReceiveGoodsRefreshListener refreshListener) {
        this.parent = refreshListener;
    }

    @Override
    public void onFailure(Header[] headers, ErrorResponse error) {
        this.parent.fragment.refreshList.onRefreshComplete();
    }

    @Override
    public void onSuccess(Header[] headers, Object result) {
        OrderListResponse response = (OrderListResponse)result;
        // The refresh indicator stops on both the success and failure paths.
        this.parent.fragment.refreshList.onRefreshComplete();
        // Only non-null data replaces the fragment's orders list, which OrderItemClickListener
        // indexes into. Null data clears the adapter but leaves the old orders in place, so the
        // two can differ.
        if(response.getData() != null) {
            this.parent.fragment.orders = response.getData();
            this.parent.fragment.adapter.setOrders(response.getData());
        } else {
            this.parent.fragment.adapter.setOrders(null);
        }

    }
}
