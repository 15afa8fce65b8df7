/*
 * Shows the confirmation for a just-placed order and starts its payment. onCreate reads the order
 * stored under successorder through FileUtils; with none, it goes straight to MainActivity at
 * position 2. initViews fills in the order number, creation date, one row per product, the
 * delivery fee and the total. The first operation button starts Alipay or WeChat payment depending
 * on payType, and the second returns to MainActivity at position 2.
 */
package com.evberix.mobile.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evberix.mobile.user.bean.OrderDraft;
import com.evberix.mobile.user.net.BingoRequests;
import com.evberix.mobile.user.support.Navigator;
import com.evberix.mobile.user.util.FileUtils;
import com.evberix.mobile.user.util.UserLogger;
import com.evberix.mobile.user.widget.ProductListView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ConfirmPayActivity extends BaseActivity implements View.OnClickListener {

	private OrderDraft order;
	private TextView orderNoView;
	private TextView orderTimeView;
	private ProductListView orderListView;
	private TextView expensesView;
	private TextView totalView;
	private TextView operation1View;
	private TextView operation2View;

	private TextView titleView;

	private ImageView backButton;

	private LayoutInflater inflater;

	private void initViews() {

		titleView = (TextView) findViewById(R.id.page_title);
		titleView.setText("确认支付");
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		orderNoView = (TextView) findViewById(R.id.order_no);
		orderNoView.setText("订单编号:" + order.getOrderno());
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// create_time is taken as epoch milliseconds. Only year, month and day are shown, in the
		// device's default time zone.
		Date date = new Date(order.getCreate_time());
		orderTimeView = (TextView) findViewById(R.id.order_time);
		orderTimeView.setText("下单时间:" + sdf.format(date));
		UserLogger.debug("buycar: " + order.getInfo());
		orderListView = (ProductListView) findViewById(R.id.order_list);
		inflater = LayoutInflater.from(this);
		// Products are separated by "|", escaped because split takes a regex and a bare | would
		// match everywhere. Within a product, fields are separated by commas: field 0 is not
		// shown, and fields 1, 2 and 3 are name, quantity and price. For example, "7,Apple,2,9.5"
		// becomes a row showing 1.Apple, X2 and 9.5元.
		String[] strings = order.getInfo().split("\\|");
		if (strings != null && strings.length > 0) {

			for (int i = 0; i < strings.length; i++) {
				String string = strings[i];
				String[] product = string.split(",");
				View view = inflater.inflate(R.layout.item_order_fruit, null);
				TextView name = (TextView) view.findViewById(R.id.fruit_name);
				TextView num = (TextView) view.findViewById(R.id.num);
				TextView price = (TextView) view.findViewById(R.id.price);
				// i + 1 is added as numbers before the string join, so the first row reads "1."
				// rather than "01.".
				name.setText(i + 1 + "." + product[1]);
				num.setText("X" + product[2]);
				price.setText(product[3] + "元");
				orderListView.addView(view);
			}
		}

		expensesView = (TextView) findViewById(R.id.expenses);
		expensesView.setText("运费：" + order.getDelivery_fee() + "元");

		totalView = (TextView) findViewById(R.id.total);
		totalView.setText(order.getTotal_fee() + "元");
		operation1View = (TextView) findViewById(R.id.order_operation1);
		operation1View.setOnClickListener(this);

		operation2View = (TextView) findViewById(R.id.order_operation2);
		operation2View.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.order_operation1:
			// payType 2 opens the Alipay page for this order. payType 1 shows a progress dialog
			// and asks the weixin_pay endpoint for payment data, handled by ConfirmPayCallback,
			// but only if WeChat is installed. Any other value does nothing.
			if (order.getPayType() == 2) {
				Navigator.openAlipay(this, order.getOrder_id(),
						order.getUser_id());
			}
			if (order.getPayType() == 1) {
				// isWxInstalled uses the shared wxApi, so the WeChat handle must already have been
				// created.
				if (app.isWxInstalled()) {
					Navigator.showProgress(this, "请稍等...");
					BingoRequests.requestWeixinPay(this, app.getAppConfig(),
							"Api/Pay/weixin_pay", order.getOrderno(),
							new ConfirmPayCallback(this));
				} else {
					Navigator.showToast(this, "亲，您还没有安装微信App，赶紧安装先！");
				}

			}
			break;

		case R.id.order_operation2:
			// Returns to the main screen at position 2 and closes this page, the same target used
			// when no saved order exists.
			intent = new Intent(this, MainActivity.class);
			intent.putExtra("position", 2);
			startActivity(intent);
			finish();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirm_pay);
		order = (OrderDraft) FileUtils.readObject(this, "successorder");
		if (order != null) {
			initViews();
		} else {
			Intent intent = new Intent(this, MainActivity.class);
			intent.putExtra("position", 2);
			startActivity(intent);
			finish();
		}

	}

}
