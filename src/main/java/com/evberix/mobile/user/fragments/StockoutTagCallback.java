package com.evberix.mobile.user.fragments;

import android.widget.ImageView;

import cn.jpush.android.api.TagAliasCallback;

import java.util.List;
import java.util.Set;

class StockoutTagCallback implements TagAliasCallback {
	final HomeFragment fragment;
	final int position;
	final ImageView imageView;
	final int requestId;
	final List products;

	StockoutTagCallback(HomeFragment homeFragment, int i, List list,
			int j, ImageView imageview) {
		this.fragment = homeFragment;
		this.requestId = i;
		this.products = list;

		this.position = j;
		this.imageView = imageview;
	}

	@Override
	public void gotResult(int i, String s, Set<String> set) {
		fragment.getActivity().runOnUiThread(new StockoutResultRunnable(this, i));
		
	}
}
