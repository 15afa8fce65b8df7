/*
 * Shows one voucher's detail. onCreate reads the voucher id from the launching intent and sends
 * the detail request, with VoucherDetailCallback as its handler. It then binds the title, the back
 * button and the six text views that other classes in the package can reach.
 */
package com.evberix.mobile.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evberix.mobile.user.net.BingoRequests;

public class VoucherDetailActivity extends BaseActivity implements View.OnClickListener {

	TextView value1View;

	TextView value2View;

	TextView validTimeView;

	TextView conditionView;

	TextView createTimeView;

	TextView instructionView;

	private TextView titleView;
	private ImageView backView;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				// The back view is the only handled id, and it closes the screen.
				finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_voucher_detail);
		// getStringExtra returns null when the extra is absent, and that null is passed on to the
		// request.
		String voucherId = getIntent().getStringExtra("voucher_id");
		BingoRequests.queryVoucherDetail(this, app
				.getAppConfig(), "Api/Voucher/voucher_view", new VoucherDetailCallback(this), voucherId);
		// Views are bound after the request is sent.
		bindViews();
	}

	private void bindViews() {
		value1View = (TextView) findViewById(R.id.value1);
		value2View = (TextView) findViewById(R.id.value2);
		validTimeView = (TextView) findViewById(R.id.valid_time);
		conditionView = (TextView) findViewById(R.id.condition);
		createTimeView = (TextView) findViewById(R.id.create_time);
		instructionView = (TextView) findViewById(R.id.instruction);
		titleView = (TextView) findViewById(R.id.page_title);
		// The title text is fixed here rather than taken from the voucher.
		titleView.setText("优惠券详情");
		backView = (ImageView) findViewById(R.id.back);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(this);
	}

}
