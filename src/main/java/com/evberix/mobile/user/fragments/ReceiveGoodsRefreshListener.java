/*
 * On a pull, labels the loading header with the current date and time and requests the order list
 * for the "receive" state. RefreshResponseHandler gets the reply.
 */
package com.evberix.mobile.user.fragments;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.evberix.mobile.user.net.BingoRequests;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class ReceiveGoodsRefreshListener implements OnRefreshListener<ListView> {

	final ReceiveGoodsFragment fragment;

	ReceiveGoodsRefreshListener(ReceiveGoodsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// FORMAT_ABBREV_ALL shortens the month and weekday names in the date-and-time label.
		String label = DateUtils.formatDateTime(fragment.getActivity(),
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setRefreshingLabel(label);
		// 请求确认收货订单列表
		BingoRequests.queryOrders(fragment
						.getActivity(),
				fragment.app.getAppConfig(), 2, "Api/Order/order_list",
				"receive", new RefreshResponseHandler(this));
	}
}
