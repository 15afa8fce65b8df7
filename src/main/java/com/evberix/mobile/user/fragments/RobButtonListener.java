/*
 * Handles clicks on a special product's rob button in HomeFragment by finding the clicked visible
 * row. When an activity is running, it checks that product's kucun, replaces the cart contents
 * with that one product and opens settlement in "special" mode.
 */
package com.evberix.mobile.user.fragments;

import android.view.View;

import com.evberix.mobile.user.R;
import com.evberix.mobile.user.support.Navigator;

final class RobButtonListener implements View.OnClickListener {
		final HomeFragment owner;

		RobButtonListener(HomeFragment homeFragment) {
			owner = homeFragment;
		}

		public void onClick(View view) {
			
			
			int i = owner.specialProductListView.getFirstVisiblePosition();
			while (true) {
				// The loop ends only here, so the scan continues through every visible row even
				// after a match.
				if (i > owner.specialProductListView.getLastVisiblePosition()) {
					return;
				}
				if (view == (owner.specialProductListView.getChildAt(i - owner.specialProductListView.getFirstVisiblePosition())
						.findViewById(R.id.rob))) {
					// An activity that is only waiting (next_hd without now_hd) blocks buying and only
					// shows a toast.
					if (owner.specialProductInfo.getNow_hd() == null && owner.specialProductInfo.getNext_hd() != null) {
						Navigator.showToast(owner.getActivity(), "亲，活动马上就要开始，请不要走开！");
						
					} else {
						// A null hd type makes the click do nothing.
						if (owner.specialProductInfo.getNow_hd().getHd_type() != null) {
							// Row positions are offset by two from the adapter's products:
							// position 2 maps to products.get(0), the same as in
							// SpecialItemClickListener.
							if (owner.specialProductAdapter.getProducts().get(i - 2)
									.getKucun() <= 0) {
								Navigator.showToast(owner.getActivity(), "抢光了, 下次早点来");
								return;
							}
							// Clearing first means settlement sees only this product, not earlier
							// cart items.
							owner.cart.clear();
							owner.cart.addProduct(
									Integer.valueOf(Integer
											.parseInt(owner.specialProductAdapter.getProducts()
													.get(i - 2).getId())),
									owner.specialProductAdapter.getProducts().get(i - 2), owner.cart
											.getItems());
							Navigator.openSettlement(owner.getActivity(), "special");
						}
					}
				}
				++i;
			}
		}
	}
