/*
 * Shows a pull-to-refresh voucher list. onCreateView inflates the layout and wires the list's
 * empty view, item clicks and a VoucherRefreshListener, then starts a refresh at once. The adapter
 * is built with UserConstants.browseVoucherState, and an item click opens the voucher detail for
 * the matching coupon.
 */
package com.evberix.mobile.user.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.evberix.mobile.user.BingoApplication;
import com.evberix.mobile.user.R;
import com.evberix.mobile.user.adapter.VoucherAdapter;
import com.evberix.mobile.user.bean.Coupon;
import com.evberix.mobile.user.support.Navigator;
import com.evberix.mobile.user.support.UserConstants;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class ExpiredVoucherFragment extends Fragment implements
		AdapterView.OnItemClickListener {

	private View emptyView;

	VoucherAdapter voucherAdapter;

	List<Coupon> vouchers;

	PullToRefreshListView listView;

	BingoApplication app;

	private void initViews(View view) {
		emptyView = view.findViewById(R.id.empty_view);
		listView = (PullToRefreshListView) view.findViewById(R.id.coupon_list);
		listView.getRefreshableView().setEmptyView(emptyView);
		listView.getRefreshableView().setOnItemClickListener(this);
		listView.setOnRefreshListener(new VoucherRefreshListener(this));
		voucherAdapter = new VoucherAdapter(getActivity(),
				UserConstants.browseVoucherState);
		listView.getRefreshableView().setAdapter(voucherAdapter);
		// Runs last, after the adapter is set, because refreshData touches both voucherAdapter and
		// listView.
		this.refreshData();
	}

	public void refreshData() {
		voucherAdapter.setEmpty(false);
		// Enters the refreshing state without the scroll animation, which in this pull-to-refresh
		// library also calls the refresh listener set in initViews.
		listView.setRefreshing(false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		app = (BingoApplication) BingoApplication.getContext();
		View view = inflater.inflate(R.layout.fragment_unused_voucher_list,
				null);
		initViews(view);
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Row position 1 maps to vouchers.get(0), so each position is shifted down by one.
		Navigator.openVoucherDetail(getActivity(), vouchers.get(position - 1)
				.getId());
	}
}
