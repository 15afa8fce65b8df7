/*
 * Sends a click on the gift-box list to the fragment's shared product handler. It passes the
 * gift-box list's view, items, data and adapter, with the flag false.
 */
package com.evberix.mobile.user.fragments;

import android.view.View;

final class ProductClickListener implements View.OnClickListener {
	final HomeFragment fragment;

	ProductClickListener(HomeFragment homeFragment) {
		this.fragment = homeFragment;
	}

	@Override
	public void onClick(View v) {
		this.fragment.handleProductAction(v, fragment.giftBoxListView,
				fragment.giftBoxItems, fragment.giftBoxListData,
				fragment.giftBoxAdapter, false);
	}
}
