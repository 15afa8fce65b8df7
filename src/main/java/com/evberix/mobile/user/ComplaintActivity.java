/*
 * Collects a complaint about a deliveryman for one order. onCreate reads the order id, which
 * defaults to -1 when absent, and the deliveryman id from the intent. On submit the text must be
 * non-empty; the whole layout is then disabled and the order id, deliveryman id, text and current
 * league id go to the complaint endpoint. ComplaintCallback receives the result.
 */
package com.evberix.mobile.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evberix.mobile.user.net.BingoRequests;
import com.evberix.mobile.user.support.Navigator;

public class ComplaintActivity extends BaseActivity implements View.OnClickListener {
	private TextView titleView;
	private TextView submitButton;

	private ImageView backButton;

	private EditText complainEdit;

	private LinearLayout wholeLayout;

	private int orderId;
	private String deliverymanId;

	private void initViews() {
		titleView = (TextView) findViewById(R.id.page_title);
		titleView.setText("投诉");

		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		backButton.setVisibility(View.VISIBLE);

		submitButton = (TextView) findViewById(R.id.ok);
		submitButton.setVisibility(View.VISIBLE);
		submitButton.setText("投诉");
		submitButton.setOnClickListener(this);

		complainEdit = (EditText) findViewById(R.id.complain_txt);

		wholeLayout = (LinearLayout) findViewById(R.id.llWholeLayout);

	}

	private void submitComplaint() {
		String text = complainEdit.getText().toString();
		// An empty field only shows a toast and sends nothing. TextUtils.isEmpty does not trim, so
		// whitespace-only text passes and is sent.
		if (TextUtils.isEmpty(text)) {
			Navigator.showToast(this, "请输入投诉原因");
		} else {
			Navigator.setEnabledRecursive(this.getWholeLayout(), false);
			// The order id is sent as a string: 42 becomes "42", and a missing extra becomes "-1".
			// app.getCurrentLeague() must be non-null here.
			BingoRequests.complainDeliveryman(this, app.getAppConfig(), ""+ orderId,
					deliverymanId, text, app.getCurrentLeague().getLeague_id(),
					"Api/AfterSale/complaint_deliveryman", new ComplaintCallback(
							this));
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
			submitComplaint();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_complain);
		orderId = getIntent().getIntExtra("order_id", -1);
		deliverymanId = getIntent().getStringExtra("deliveryman_id");
		initViews();
	}

}
