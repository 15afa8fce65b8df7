/*
 * Runs on the UI thread once the tag/alias result arrives. A code of 0 disables the whole layout
 * and registers a stockout notice with the server for the chosen product. Any other code shows a
 * failure toast.
 */
package com.evberix.mobile.user.fragments;

import com.evberix.mobile.user.bean.ProductItem;
import com.evberix.mobile.user.net.ApiUrls;
import com.evberix.mobile.user.net.BingoRequests;
import com.evberix.mobile.user.support.Navigator;

class StockoutResultRunnable implements Runnable {
	final StockoutTagCallback parent;
	final int code;

	StockoutResultRunnable(StockoutTagCallback stockoutTagCallback, int code) {
		this.parent = stockoutTagCallback;
		this.code = code;
	}

	@Override
	public void run() {
		if (code == 0) {
			// Disables the layout and all its children for as long as the registration request is
			// in flight.
			Navigator.setEnabledRecursive(parent.fragment.wholeLayout, false);

			// position - 1 turns the clicked row into an index into products, so position must be
			// at least 1. The item's pid and title are sent.
			BingoRequests.registerStockout(parent.fragment.getActivity(),
					parent.fragment.app.getAppConfig(), parent.loginType,
					((ProductItem) parent.products.get(parent.position - 1))
							.getPid(),
					((ProductItem) parent.products.get(parent.position - 1))
							.getTitle(), ApiUrls.STOCKOUT_REGISTER_PATH,
					new NotifyRequestCallback(parent.fragment,parent.imageView));
		} else {
			Navigator.showToast(parent.fragment.getActivity(), "设置失败,请重试");
		}
		
	}
}
