/*
 * Shows exchangeable gifts as a pull-to-refresh list and drives the exchange flow.
 * ScoreRefreshListener loads gifts through ScoreListCallback, and the adapter's exchange buttons
 * go to ExchangeClickListener. showExchangeDialog builds the confirm dialog, whose buttons use
 * DismissDialogListener and ExchangeConfirmListener. Those helpers read gifts, app and the list
 * fields directly, and a row click opens PresentDetailActivity for the matching gift.
 */
package com.evberix.mobile.user.fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.evberix.mobile.user.BingoApplication;
import com.evberix.mobile.user.PresentDetailActivity;
import com.evberix.mobile.user.R;
import com.evberix.mobile.user.adapter.ScoreExchangeAdapter;
import com.evberix.mobile.user.bean.PromotionRule;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class ScoreListFragment extends Fragment implements AdapterView.OnItemClickListener {

	private View emptyView;
	/**
	 * Assigned by ScoreListCallback; row position p maps to gifts.get(p - 1).
	 */
	List<PromotionRule> gifts;
	ScoreExchangeAdapter scoreAdapter;

	PullToRefreshListView listView;
	ListView listViewContent;
	BingoApplication app;

	private void initViews(View view) {
		emptyView = view.findViewById(R.id.empty_view);
		listView = (PullToRefreshListView) view.findViewById(R.id.score_list);
		listViewContent = listView.getRefreshableView();
		listViewContent.setEmptyView(emptyView);
		listViewContent.setOnItemClickListener(this);
		listView.setOnRefreshListener(new ScoreRefreshListener(this));
		scoreAdapter = new ScoreExchangeAdapter(getActivity(),
				new ExchangeClickListener(this));
		listView.getRefreshableView().setAdapter(scoreAdapter);
		// Runs after the adapter is set, since refreshData touches scoreAdapter and listView. With
		// this library setRefreshing calls ScoreRefreshListener, so the gift request goes out as
		// soon as the view is built.
		refreshData();
	}

	void showExchangeDialog(PromotionRule gift) {
		View layout = LayoutInflater.from(getActivity()).inflate(
				R.layout.exchange_voucher_dialog, null);
		AlertDialog dialog = new AlertDialog.Builder(getActivity())
				.setView(layout).create();
		TextView content = (TextView) layout.findViewById(R.id.content);
		TextView cancel = (TextView) layout.findViewById(R.id.cancel);
		TextView exchange = (TextView) layout.findViewById(R.id.confirm);
		cancel.setOnClickListener(new DismissDialogListener(this, dialog));
		exchange.setOnClickListener(new ExchangeConfirmListener(this, dialog,
				gift));
		// The text joins the title, fixed text, need_score and fixed text, so "Cup" and "200" both
		// land in the one question line.
		content.setText(gift.getTitle() + "将消耗你" + gift.getNeed_score()
				+ "积分，是否兑换");
		dialog.show();
	}

	public void refreshData() {
		scoreAdapter.setEmpty(false);
		listView.setRefreshing(false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_score_list, null);
		// Set before initViews because the refresh started there reaches owner.app.getAppConfig()
		// in ScoreRefreshListener.
		app = (BingoApplication) getActivity().getApplicationContext();
		initViews(view);
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(getActivity(), PresentDetailActivity.class);
		intent.putExtra("gift_id", gifts.get(position - 1).getId());
		startActivity(intent);
	}
}
