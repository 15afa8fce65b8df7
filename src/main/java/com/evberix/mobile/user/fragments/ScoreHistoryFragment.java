/*
 * Shows the gift exchange history in a pull-to-refresh list with an empty view. A pull runs
 * ScoreHistoryRefreshListener, whose callback fills records and the adapter through the
 * package-visible fields.
 */
package com.evberix.mobile.user.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evberix.mobile.user.BingoApplication;
import com.evberix.mobile.user.R;
import com.evberix.mobile.user.adapter.ExchangeRecordAdapter;
import com.evberix.mobile.user.bean.GiftExchangeRecord;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class ScoreHistoryFragment extends Fragment {
	PullToRefreshListView refreshList;
	BingoApplication app;
	List<GiftExchangeRecord> records;
	ExchangeRecordAdapter adapter;
	private View emptyView;

	/**
	 * The adapter must exist before the final stopRefreshing call, which uses it.
	 */
	private void initViews(View view) {
		emptyView = view.findViewById(R.id.empty_view);
		refreshList = (PullToRefreshListView) view
				.findViewById(R.id.score_list);
		refreshList.getRefreshableView().setEmptyView(emptyView);
		refreshList.setOnRefreshListener(new ScoreHistoryRefreshListener(this));
		adapter = new ExchangeRecordAdapter(getActivity());
		refreshList.getRefreshableView().setAdapter(adapter);
		stopRefreshing();
	}

	/**
	 * Public so other code can end a refresh; it also resets the adapter's empty flag to false.
	 */
	public void stopRefreshing() {
		adapter.setEmpty(false);
		refreshList.setRefreshing(false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Shares its layout and list id with ScoreRecordFragment.
		View view = inflater.inflate(R.layout.fragment_score_list, null);
		app = (BingoApplication) getActivity().getApplicationContext();
		initViews(view);
		return view;
	}

}
