/*
 * Applies the main product list response to the fragment's product fields, in the same way as the
 * gift-box callback. Success stores the raw data, puts groupbuy items before the regular products
 * and gives the merged list to the adapter, or clears the adapter when data or products are
 * missing. Failure and success both stop the refresh spinner and update the empty state.
 */
package com.evberix.mobile.user.fragments;

import java.util.List;

import org.apache.http.Header;

import com.evberix.mobile.user.bean.ProductItem;
import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.response.ProductListResponse;

final class ProductListCallback implements ResponseCallback {
	final HomeFragment fragment;

	ProductListCallback(HomeFragment homeFragment) {
		this.fragment = homeFragment;
	}
	
	@Override
	public void onFailure(Header[] headers, ErrorResponse errorResponse) {
		fragment.productList.onRefreshComplete();
		fragment.productAdapter.updateEmptyState();
	}

	@Override
	public void onSuccess(Header[] headers, Object obj) {
		ProductListResponse res = (ProductListResponse) obj;
		fragment.productListData = res.getData();
		fragment. productList.onRefreshComplete();
		if (res.getData() != null && res.getData().getProduct() != null) {
			List<ProductItem> list = res.getData().getProduct();
			if (res.getData().getGroupbuy() != null) {
				// Index 0 keeps groupbuy entries at the top of the merged list.
				list.addAll(0, res.getData().getGroupbuy());
			}
			fragment. productAdapter.setProducts(list);
			// productItems is taken from the adapter so that ProductTabClickListener works on the
			// list the adapter displays.
			fragment.productItems = fragment.productAdapter
					.getProducts();

		} else {
			fragment.productAdapter.setProducts(null);
		}
		fragment.productAdapter.updateEmptyState();
	}
}
