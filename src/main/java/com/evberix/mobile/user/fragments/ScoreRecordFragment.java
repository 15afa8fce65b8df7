/*
 * Shows score records in a pull-to-refresh list with an empty view. A pull runs
 * ScoreRecordRefreshListener, and ScoreRecordCallback fills the adapter through the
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
import com.evberix.mobile.user.adapter.ScoreRecordAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ScoreRecordFragment extends Fragment {
	PullToRefreshListView refreshList;
	BingoApplication app;
	ScoreRecordAdapter adapter;
	private View emptyView;

	/**
	 * stopRefreshing runs last because it needs the adapter created above it.
	 */
	private void initViews(View view) {
		emptyView = view.findViewById(R.id.empty_view);
		refreshList = (PullToRefreshListView) view
				.findViewById(R.id.score_list);
		refreshList.getRefreshableView().setEmptyView(emptyView);
		refreshList.setOnRefreshListener(new ScoreRecordRefreshListener(this));
		adapter = new ScoreRecordAdapter(getActivity());
		refreshList.getRefreshableView().setAdapter(adapter);
		stopRefreshing();
	}

	/**
	 * Public; resets the adapter's empty flag and hides the refresh indicator.
	 */
	public void stopRefreshing(){
		adapter.setEmpty(false);
		refreshList.setRefreshing(false);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_score_list, null);
		// Stored for the refresh listener, which reads its config.
		app = (BingoApplication) getActivity().getApplicationContext();
		initViews(view);
		return view;
	}

}
