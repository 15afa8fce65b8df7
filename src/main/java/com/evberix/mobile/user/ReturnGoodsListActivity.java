/*
 * Lists returnable goods in a pull-to-refresh list for the order given by the "order_no" extra.
 * initViews attaches the refresh listener and an adapter whose button listener gets this activity.
 * Both initViews and onResume call setRefreshing(false), which puts the list into its refreshing
 * state without scrolling the header into view. showMessage shows an alert with one confirm
 * button.
 */
package com.evberix.mobile.user;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evberix.mobile.user.adapter.ReturnFruitAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ReturnGoodsListActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * The refresh listener, the adapter's button listener and the dismiss listener are each handed
	 * this activity.
	 */
	PullToRefreshListView refreshListView;
	ListView listView;
	ReturnFruitAdapter returnGoodsAdapter;
	private ImageView backButton;
	private TextView pageTitle;
	String orderNo;
	String orderId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_return_list);
		orderNo=getIntent().getStringExtra("order_no");
		initViews();
	}
	private void initViews(){
		refreshListView=(PullToRefreshListView) findViewById(R.id.return_list);
		refreshListView.setOnRefreshListener(new ReturnGoodsRefreshListener(this));
		listView=refreshListView.getRefreshableView();
		returnGoodsAdapter=new ReturnFruitAdapter(this, new ReturnButtonClickListener(this));
		listView.setAdapter(returnGoodsAdapter);
		pageTitle=(TextView) findViewById(R.id.page_title);
		pageTitle.setText("退货换货");
		backButton=(ImageView) findViewById(R.id.back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		// Puts the list into its refreshing state as soon as the views are ready.
		refreshListView.setRefreshing(false);
	}
	/**
	 * 显示消息
	 */
	final void showMessage(String msg){
		new AlertDialog.Builder(this)
		.setMessage(msg)
		.setPositiveButton("确定", new DismissDialogListener(this))
		.create().show();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;

		default:
			break;
		}
	}
	@Override
	protected void onResume() {
		super.onResume();

		// Sets the refreshing state again every time the screen returns to the foreground,
		// including right after onCreate.
		refreshListView.setRefreshing(false);
	}
}
