/*
 * Finds which visible row's exchange button was clicked, then acts on that row's gift. Type "1"
 * opens the exchange-gift screen. Type "0" opens the confirm dialog only when the cached score
 * covers need_score.
 */
package com.evberix.mobile.user.fragments;

import android.view.View;

import com.evberix.mobile.user.R;
import com.evberix.mobile.user.support.Navigator;

class ExchangeClickListener implements View.OnClickListener {

	final ScoreListFragment owner;

	ExchangeClickListener(ScoreListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {

		int i = owner.listViewContent.getFirstVisiblePosition();
		while (i <= owner.listViewContent.getLastVisiblePosition()) {
			// getChildAt indexes on-screen children, so position i maps to child i minus the first
			// visible position; first visible 4 and i 6 give child 2.
			if (view == owner.listViewContent
					.getChildAt(
							i - owner.listViewContent.getFirstVisiblePosition())
					.findViewById(R.id.exchange)) {
				// Row position i maps to gifts.get(i - 1), the same offset onItemClick in
				// ScoreListFragment uses.
				if (owner.gifts.get(i - 1).getType().equals("1"))
					Navigator.openExchangeGift(owner.getActivity(), owner.gifts.get(i - 1));
				else if (owner.gifts.get(i - 1).getType().equals("0")) {

					// Only type "0" is checked against the score; type "1" opens its screen
					// unchecked, and other types do nothing.
					if (owner.app.getAppConfig().getScore() < Integer
							.parseInt(owner.gifts.get(i - 1).getNeed_score())) {
						Navigator.showToast(owner.getActivity(), "积分不足");
						return;
					}
					owner.showExchangeDialog(owner.gifts.get(i - 1));
				}
			}

			i++;
		}

	}

}
