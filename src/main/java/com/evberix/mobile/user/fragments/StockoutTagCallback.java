/*
 * Holds what a stockout registration needs (fragment, login type, product list, clicked row and
 * image view) across the asynchronous tag/alias call. It then hands the result code to
 * StockoutResultRunnable on the UI thread.
 */
package com.evberix.mobile.user.fragments;

import android.widget.ImageView;

import cn.jpush.android.api.TagAliasCallback;

import java.util.List;
import java.util.Set;

class StockoutTagCallback implements TagAliasCallback {
	final HomeFragment fragment;
	final int position;
	final ImageView imageView;
	final int loginType;
	final List products;

	StockoutTagCallback(HomeFragment homeFragment, int loginType, List products,
			int position, ImageView imageView) {
		this.fragment = homeFragment;
		this.loginType = loginType;
		this.products = products;

		this.position = position;
		this.imageView = imageView;
	}

	@Override
	public void gotResult(int code, String alias, Set<String> tags) {
		// Posting through runOnUiThread lets the runnable touch views, whichever thread delivers
		// the result.
		fragment.getActivity().runOnUiThread(new StockoutResultRunnable(this, code));
		
	}
}
