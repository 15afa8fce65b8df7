/*
 * Pull-to-refresh handler for the unreceived-order list. It sets the current date and time as the
 * refreshing label, then requests the order list and hands the reply to OrderListResponseHandler.
 */
package com.evberix.mobile.user.fragments;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.evberix.mobile.user.net.BingoRequests;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class OrderListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final UnReceiveGoodsFragment fragment;

    OrderListRefreshListener(UnReceiveGoodsFragment unReceiveGoodsFragment) {
        this.fragment = unReceiveGoodsFragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(this.fragment.getActivity(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setRefreshingLabel(label);
        // Sends 2 and the "notReceive" filter to the order-list endpoint. The list stays in the
        // refreshing state until the handler calls onRefreshComplete.
        BingoRequests.queryOrders(this.fragment.getActivity(), this.fragment.application.getAppConfig(), 2, "Api/Order/order_list", "notReceive", new OrderListResponseHandler(this));
    }
}
