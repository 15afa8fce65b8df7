/*
 * On a pull, labels the loading header with the current date and time and requests the current
 * league's exchange records. It passes itself to ScoreHistoryCallback so the reply can reach the
 * fragment.
 */
package com.evberix.mobile.user.fragments;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.evberix.mobile.user.net.BingoRequests;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class ScoreHistoryRefreshListener implements OnRefreshListener<ListView> {
	final ScoreHistoryFragment fragment;

	ScoreHistoryRefreshListener(ScoreHistoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(fragment.getActivity(),
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setRefreshingLabel(label);
		// getCurrentLeague must be non-null here, since its id is read directly.
		BingoRequests.queryExchangeRecords(fragment
						.getActivity(), 
				fragment.app.getAppConfig(), 
				"Api/Score/score_change_record",
				fragment.app.getCurrentLeague().getLeague_id(),
				new ScoreHistoryCallback(this));
	}
}
