/*
 * Receives the gift-box product list response and applies it to the HomeFragment's gift-box list
 * and adapter. On success it stores the raw data, puts any groupbuy items ahead of the regular
 * products, and gives the merged list to the adapter, or clears the adapter when data or products
 * are missing. Success and failure both end the pull-to-refresh spinner and refresh the empty
 * state.
 */
package com.evberix.mobile.user.fragments;

import java.util.List;

import org.apache.http.Header;

import com.evberix.mobile.user.bean.ProductItem;
import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.response.ProductListResponse;

final class PackageListCallback implements ResponseCallback {
	final HomeFragment fragment;

	PackageListCallback(HomeFragment homeFragment) {
		this.fragment = homeFragment;
	}
	
	@Override
	public void onFailure(Header[] headers, ErrorResponse errorResponse) {
		fragment.giftBoxList.onRefreshComplete();
		fragment.giftBoxAdapter.updateEmptyState();
	}

	@Override
	public void onSuccess(Header[] headers, Object obj) {
		ProductListResponse res = (ProductListResponse) obj;
		fragment. giftBoxListData = res.getData();
		fragment. giftBoxList.onRefreshComplete();
		if (res.getData() != null && res.getData().getProduct() != null) {
			List<ProductItem> list = res.getData().getProduct();
			if (res.getData().getGroupbuy() != null) {
				// Inserting at index 0 puts groupbuy items first, and it adds them into the list
				// returned by getProduct().
				list.addAll(0, res.getData().getGroupbuy());
			}
			fragment. giftBoxAdapter.setProducts(list);
			// giftBoxItems is read back from the adapter, so ProductClickListener passes the same
			// list the adapter shows.
			fragment.giftBoxItems = fragment.giftBoxAdapter
					.getProducts();

		} else {
			fragment. giftBoxAdapter.setProducts(null);
		}
		fragment. giftBoxAdapter.updateEmptyState();
	}
}
