/*
 * Sends a click in the main product list to the fragment's shared product handler. It passes the
 * product list's view, items, data and adapter, with the flag true.
 */
package com.evberix.mobile.user.fragments;

import android.view.View;

final class ProductTabClickListener implements View.OnClickListener {
	final HomeFragment fragment;

	ProductTabClickListener(HomeFragment homeFragment) {
		this.fragment = homeFragment;
	}

	@Override
	public void onClick(View v) {
		this.fragment.handleProductAction(v, this.fragment.productListView,
				this.fragment.productItems, this.fragment.productListData,
				this.fragment.productAdapter, true);
	}
}
