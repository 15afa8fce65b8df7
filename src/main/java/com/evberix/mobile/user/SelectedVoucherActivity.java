/*
 * Hosts a two-page ViewPager for choosing a voucher, with a voucher tab and a present tab. Tapping
 * a tab moves the pager to page 0 or 1, and the back view closes the screen. The voucher id,
 * purchase flag and total price are read from the launching intent before the views are built.
 * These values and the save button are public fields, so other code that holds this activity can
 * reach them. JPush is paused and resumed together with the activity.
 */
package com.evberix.mobile.user;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.evberix.mobile.user.adapter.SecondTabPagerAdapter;

import cn.jpush.android.api.JPushInterface;

public class SelectedVoucherActivity extends FragmentActivity implements
		OnClickListener {

	public TextView saveButton;
	public String voucherId;
	public String buyCar;
	public float totalPrice;

	private TextView titleView;
	private ImageView backView;
	private ViewPager viewPager;
	private SecondTabPagerAdapter pagerAdapter;
	TextView voucherTab;
	TextView presentTab;

	private void initViews() {
		titleView = (TextView) findViewById(R.id.page_title);
		titleView.setText("选择代金券");
		backView = (ImageView) findViewById(R.id.back);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(this);
		saveButton = (TextView) findViewById(R.id.ok);
		saveButton.setText("完成");

		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager
				.setOnPageChangeListener(new VoucherPageChangeListener(this));
		// Uses the support fragment manager because this screen extends FragmentActivity, not
		// BaseActivity.
		pagerAdapter = new SecondTabPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);

		voucherTab = (TextView) findViewById(R.id.voucher);
		voucherTab.setOnClickListener(this);
		presentTab = (TextView) findViewById(R.id.present);
		presentTab.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.voucher:
			// Page 0 is the voucher list and page 1 is the present list; true animates the switch.
			viewPager.setCurrentItem(0, true);
			break;
		case R.id.present:
			viewPager.setCurrentItem(1, true);
			break;
		case R.id.back:
			this.finish();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selected_voucher);
		voucherId = getIntent().getStringExtra("voucher_id");
		buyCar = getIntent().getStringExtra("buycar");
		// The price defaults to 0 when the caller sends no total_price extra.
		totalPrice = getIntent().getFloatExtra("total_price", 0);
		// Called last in onCreate, after the extras are read, so the fields hold the intent values
		// before the pager and its adapter are set up.
		initViews();
	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(this);
	}
}
