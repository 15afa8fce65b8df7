/*
 * On a pull, labels the loading header with the current date and time and requests the user's
 * score records. It hands ScoreRecordCallback a reference to itself so the reply reaches the
 * fragment.
 */
package com.evberix.mobile.user.fragments;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.evberix.mobile.user.net.BingoRequests;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class ScoreRecordRefreshListener implements OnRefreshListener<ListView> {
	final ScoreRecordFragment fragment;

	ScoreRecordRefreshListener(ScoreRecordFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(fragment.getActivity(),
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setRefreshingLabel(label);
		// Unlike the exchange history request, this one sends no league id.
		BingoRequests.queryScoreRecords(fragment
						.getActivity(), 
				fragment.app.getAppConfig(), 
				"Api/Score/score_record",
				new ScoreRecordCallback(this));
	}
}
