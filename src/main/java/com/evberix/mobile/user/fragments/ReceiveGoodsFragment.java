/*
 * Shows a pull-to-refresh list of orders awaiting receipt, with an empty view when the adapter has
 * no rows. Pulling runs ReceiveGoodsRefreshListener, which reads this fragment's package-visible
 * app. Row clicks go to OrderItemClickListener.
 */
package com.evberix.mobile.user.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evberix.mobile.user.BingoApplication;
import com.evberix.mobile.user.R;
import com.evberix.mobile.user.adapter.ReceiveOrderAdapter;
import com.evberix.mobile.user.bean.Order;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class ReceiveGoodsFragment extends Fragment {
	PullToRefreshListView refreshList;
	BingoApplication app;
	ReceiveOrderAdapter adapter;
	List<Order> orders;
	ListView listView;
	private View emptyView;

	/**
	 * Marks the adapter as not empty and hides the refresh indicator; runs on each resume.
	 */
	private void stopRefreshing() {
		adapter.setEmpty(false);
		refreshList.setRefreshing(false);
	}

	private void initViews(View view) {
		emptyView = view.findViewById(R.id.empty_view);
		refreshList = (PullToRefreshListView) view
				.findViewById(R.id.receive_order_list);
		listView = refreshList.getRefreshableView();
		// The list shows emptyView whenever the adapter reports no rows.
		listView.setEmptyView(emptyView);
		refreshList.setOnRefreshListener(new ReceiveGoodsRefreshListener(this));
		adapter = new ReceiveOrderAdapter(getActivity(), new OrderItemClickListener(this));
		refreshList.getRefreshableView().setAdapter(adapter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_receive_goods, null);
		// app must be set before any pull, since the refresh listener reads its config.
		app = (BingoApplication) getActivity().getApplicationContext();
		initViews(view);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		stopRefreshing();
	}
}
