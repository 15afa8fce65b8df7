/*
 * Reloads the main product list on either pull gesture of the fragment's pull-to-refresh list.
 * Each pull sets the refreshing label to the current abbreviated date and time. It then requests
 * the product-list path with an empty id, and the response reaches the fragment through a new
 * ProductListCallback.
 */
package com.evberix.mobile.user.fragments;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

import com.evberix.mobile.user.net.ApiUrls;
import com.evberix.mobile.user.net.BingoRequests;

class ProductListRefreshListener implements OnRefreshListener2<ListView> {
	final HomeFragment fragment;

	ProductListRefreshListener(HomeFragment homeFragment) {
		this.fragment = homeFragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(fragment.getActivity(),
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

		refreshView.getLoadingLayoutProxy().setRefreshingLabel(label);

		// The callback, not this listener, ends the refresh, so the spinner stays until the
		// request succeeds or fails.
		BingoRequests.fetchByIdAndType(fragment.getActivity(),
				fragment.app.getAppConfig(), "", ApiUrls.PRODUCT_LIST_PATH,
				new ProductListCallback(fragment));
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

		// Same as pull-down: the whole list is fetched again, not an extra page.
		String label = DateUtils.formatDateTime(fragment.getActivity(),
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

		refreshView.getLoadingLayoutProxy().setRefreshingLabel(label);

		BingoRequests.fetchByIdAndType(fragment.getActivity(),
				fragment.app.getAppConfig(), "", ApiUrls.PRODUCT_LIST_PATH,
				new ProductListCallback(fragment));

	}
}
