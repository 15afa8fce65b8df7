/*
 * Shows the payment page for one order in a WebView. onCreate reads the order and user ids from
 * the launching intent and wires the back button. It then loads the payment address, with the
 * query string from buildPayParams appended. The back button opens MainActivity at position 2 and
 * finishes, so the user lands on that screen instead of the previous one.
 */
package com.evberix.mobile.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

public class ALiPayActivity extends BaseActivity implements View.OnClickListener {

	private TextView titleView;
	private ImageView backButton;
	private WebView webView;
	private WebViewClient webViewClient;
	private String userId;
	private String orderId;

	/**
	 * Joins the two intent extras into a query string, e.g. order 15 and user 7 give
	 * is_test=0&order_id=15&user_id=7. A missing extra is concatenated as the text null.
	 */
	public String buildPayParams() {
		String requestBaseUrl = "is_test=0&order_id=" + orderId + "&user_id="
				+ userId;
		System.out.println(requestBaseUrl);
		return requestBaseUrl;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.back:
			Intent intent = new Intent(this, MainActivity.class);
			intent.putExtra("position", 2);
			startActivity(intent);
			finish();
			break;
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay);
		orderId = getIntent().getStringExtra("order_id");
		userId = getIntent().getStringExtra("user_id");
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.page_title);
		titleView.setVisibility(View.INVISIBLE);

		webView = (WebView) findViewById(R.id.webview);

		webViewClient = new AlipayWebViewClient(this);
		webView.setWebViewClient(webViewClient);
		WebSettings webSettings = webView.getSettings();

		webSettings.setJavaScriptEnabled(true);
		webSettings.setPluginState(WebSettings.PluginState.ON);

		webView.loadUrl("https://pay.shop.example/alipay/alipayapi.php?"
				+ buildPayParams());

	}

}
