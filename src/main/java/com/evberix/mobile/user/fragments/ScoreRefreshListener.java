/*
 * Starts a gift-list reload whenever ScoreListFragment's list refreshes. It sets the refreshing
 * label to the current date and time, then sends the request, whose reply ScoreListCallback
 * applies.
 */
package com.evberix.mobile.user.fragments;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.evberix.mobile.user.net.BingoRequests;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ScoreRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final ScoreListFragment owner;

	ScoreRefreshListener(ScoreListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// The time, date and abbreviation flags give a short label in the device's locale, such as
		// an abbreviated month and day with hours and minutes.
		String label = DateUtils.formatDateTime(owner.getActivity(),
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setRefreshingLabel(label);
		// Sent through queryGiftList with the score gift list path. ScoreListCallback handles the
		// result.
		BingoRequests
				.queryGiftList(owner.getActivity(),
						owner.app.getAppConfig(),
                        "Api/Score/score_gift_list",
						new ScoreListCallback(this));
	}
}
