/*
 * Displays the shop's about text. onCreate sets up the views, then loadNews requests the news item
 * with id "-2" from the get_news endpoint and hands the reply to AboutContentHandler, which is
 * given this activity. The webView, loadingBar and emptyView fields are package-visible, so code
 * in the same package, such as that handler, can reach them. The retry button resends the request,
 * hides the empty view and shows the loading bar.
 */
package com.evberix.mobile.user;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evberix.mobile.user.net.BingoRequests;
import com.evberix.mobile.user.widget.ProgressWebView;

public class AboutActivity extends BaseActivity implements View.OnClickListener {

	private TextView titleView;
	ProgressWebView webView;

	private ImageView backButton;

	ProgressBar loadingBar;
	View emptyView;
	private Button retryButton;

	private void loadNews() {
		BingoRequests.queryNews(this, app.getAppConfig(), "-2",
				"Api/BaseService/get_news", new AboutContentHandler(this));
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.page_title);
		titleView.setText("关于示例商店");

		loadingBar = (ProgressBar) findViewById(R.id.loading);
		emptyView = findViewById(R.id.empty);
		retryButton = (Button) findViewById(R.id.again);
		retryButton.setOnClickListener(this);

		webView = (ProgressWebView) findViewById(R.id.webview);
		// Single-column layout with zoom turned off, so the page is laid out to the screen width
		// and cannot be pinched.
		WebSettings webSetting = webView.getSettings();
		webSetting.setJavaScriptEnabled(true);
		webSetting.setSupportZoom(false);
		webSetting.setBuiltInZoomControls(false);
		webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.again:
			loadNews();
			emptyView.setVisibility(View.GONE);
			loadingBar.setVisibility(View.VISIBLE);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		initViews();
		loadNews();
	}

}
