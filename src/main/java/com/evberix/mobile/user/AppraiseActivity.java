/*
 * Lets the user rate an order's deliveryman and praise its products. initViews sets up a
 * pull-to-refresh list whose AppraiseAdapter gets item-click and rating listeners built from this
 * activity. praiseItem and cancelPraise send a per-product request for the product at a list
 * index. Submitting sends both ratings for the deliveryman, disables the whole layout and passes
 * the result to AppraiseSubmitCallback. appraiseInfo, starRating and deliveryRating are
 * package-visible and never assigned in this class, so other code must set them before a praise or
 * submit.
 */
package com.evberix.mobile.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evberix.mobile.user.adapter.AppraiseAdapter;
import com.evberix.mobile.user.bean.OrderDetail;
import com.evberix.mobile.user.net.BingoRequests;
import com.evberix.mobile.user.support.Navigator;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class AppraiseActivity extends BaseActivity implements View.OnClickListener {
	PullToRefreshListView pullRefreshList;
	ListView listView;
	AppraiseAdapter adapter;

	private LinearLayout contentLayout;

	OrderDetail appraiseInfo;

	private TextView titleView;
	private TextView submitButton;

	private ImageView backButton;

	private LinearLayout wholeLayout;

	String orderNo;

	int deliveryRating;
	int starRating;

	private void initViews() {
		wholeLayout = (LinearLayout) findViewById(R.id.llWholeLayout);
		submitButton = (TextView) findViewById(R.id.ok);
		submitButton.setText("提交");
		submitButton.setVisibility(View.VISIBLE);
		submitButton.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.page_title);
		titleView.setText("评价");

		backButton = (ImageView) findViewById(R.id.back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);

		pullRefreshList = (PullToRefreshListView) findViewById(R.id.appraise_list);
		pullRefreshList
				.setOnRefreshListener(new AppraiseRefreshListener(this));
		listView = pullRefreshList.getRefreshableView();
		adapter = new AppraiseAdapter(this, new AppraiseItemClickListener(
				this), new AppraiseRatingListener(this));
		listView.setAdapter(adapter);
		this.refreshList();
	}

	/**
	 * Requires appraiseInfo to be non-null and index to lie within its product list. Sends the
	 * product's current isyugou value, and the callback receives the same image view and product
	 * entry.
	 */
	final void praiseItem(final ImageView imgView, final int index) {
		BingoRequests.setProductYugou(this, app.getAppConfig(),
				"Api/AfterSale/prais", "" + appraiseInfo.getOrder().getOrder_id(),
				appraiseInfo.getProduct().get(index).getId(), appraiseInfo
						.getProduct().get(index).getIsyugou(),
				new AppraisePraiseCallback(this, imgView, appraiseInfo.getProduct().get(index)));
	}

	/**
	 * Clears the adapter's empty flag, scrolls to the first row and puts the list into its
	 * refreshing state. initViews calls this once after the adapter is attached.
	 */
	private void refreshList() {
		adapter.setEmpty(false);
		listView.setSelection(0);
		pullRefreshList.setRefreshing(false);
	}

	/**
	 * Same as praiseItem but targets the cancel endpoint with the cancel callback, under the same
	 * preconditions on appraiseInfo and index.
	 */
	final void cancelPraise(final ImageView imgView, final int index) {
		BingoRequests.setProductYugou(this, app.getAppConfig(),
				"Api/AfterSale/cancel_prais", "" + appraiseInfo.getOrder().getOrder_id(),
				appraiseInfo.getProduct().get(index).getId(), appraiseInfo
						.getProduct().get(index).getIsyugou(),
				new AppraiseCancelPraiseCallback(this, imgView, appraiseInfo.getProduct().get(index)));
	}

	// 正式提交评价
	private void submitAppraise() {
		// With no appraise data or no deliveryman, the tap does nothing: no request is sent and
		// the layout stays enabled.
		if (appraiseInfo != null&&appraiseInfo.getDeliveryman()!=null) {
			// Disabling the layout before the request keeps a second tap from sending a duplicate
			// submit. app.getCurrentLeague() must be non-null for the call below.
			Navigator.setEnabledRecursive(this.getWholeLayout(), false);
			BingoRequests.appraiseDeliveryman(this, app.getAppConfig(),
					"Api/AfterSale/appraise_deliveryman", ""
							+ appraiseInfo.getOrder().getOrder_id(), appraiseInfo
							.getDeliveryman().getId(), starRating,
							deliveryRating,  app.getCurrentLeague().getLeague_id(),
					new AppraiseSubmitCallback(this));
		}
	}

	@Override
	protected ViewGroup getWholeLayout() {
		return wholeLayout;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.ok:
			submitAppraise();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appraise);
		// In this class the order number is only printed.
		orderNo = getIntent().getStringExtra("order_no");
		System.out.println("orderno : " + orderNo);
		initViews();

	}

}
