/*
 * On a pull in ExpiredVoucherFragment, labels the loading header with the current date and time
 * and requests the voucher list for the expired tab. CouponListCallback handles the reply.
 */
package com.evberix.mobile.user.fragments;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.evberix.mobile.user.net.BingoRequests;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class VoucherRefreshListener implements OnRefreshListener<ListView> {
	final ExpiredVoucherFragment fragment;

	VoucherRefreshListener(ExpiredVoucherFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(fragment.getActivity(),
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setRefreshingLabel(label);
		// Reads fragment.app, so that field must be set before the first pull; the EXPIRE_TAB key
		// selects expired vouchers.
		BingoRequests.queryVoucherList(fragment
						.getActivity(), 
				fragment.app.getAppConfig(),
				VoucherPagerFragment.EXPIRE_TAB,
				null,
				"Api/Voucher/voucher_list",
				new CouponListCallback(
						this));
	}
}
