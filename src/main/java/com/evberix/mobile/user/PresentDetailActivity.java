/*
 * Shows a gift's details in a ProgressWebView with JavaScript on, zoom off and single-column
 * layout. onCreate reads the "gift_id" extra and requests the details from the score-gift
 * endpoint, with PresentDetailCallback handling the reply. The activity holds a loading bar, an
 * empty view and a retry button for that callback to use. Retry resends the same request, hides
 * the empty view and shows the loading bar again.
 */
package com.evberix.mobile.user;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evberix.mobile.user.net.BingoRequests;
import com.evberix.mobile.user.widget.ProgressWebView;

public class PresentDetailActivity extends BaseActivity implements
		OnClickListener {
	/**网页*/
	ProgressWebView webView;
	/**加载*/
	ProgressBar loadingBar;
	/** 空布局 */
	View emptyView;
	/** 再试一次 */
	private Button againButton;
	/** 礼品ID */
	private String giftId;
	/** 页面标题 */
	private TextView pageTitle;
	/** 返回 */
	private ImageView backButton;

	private void initViews() {
		loadingBar = (ProgressBar) findViewById(R.id.loading);
		emptyView = findViewById(R.id.empty);
		againButton = (Button) findViewById(R.id.again);
		againButton.setOnClickListener(this);

		webView = (ProgressWebView) findViewById(R.id.webview);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(false);// 设置支持开放或关闭缩放
		webSettings.setBuiltInZoomControls(false);// 设置关闭或显示缩放控制器
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		
		pageTitle = (TextView) findViewById(R.id.page_title);
		pageTitle.setText("礼品详情");
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
	}

	/**
	 * 加载礼品详情
	 * 
	 * @param giftId
	 */
	private void loadGiftDetail(String giftId) {
		BingoRequests.queryGiftDetail(this, app.getAppConfig(),
				"Api/Score/score_gift_view", giftId,
				new PresentDetailCallback(this));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.again:
			// Retry reuses the giftId read in onCreate, then swaps the empty view for the loading
			// bar while the new request runs.
			loadGiftDetail(giftId);
			emptyView.setVisibility(View.GONE);
			loadingBar.setVisibility(View.VISIBLE);
			break;
		case R.id.back:
			finish();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gift_detail);
		// A missing extra leaves giftId null, and that null is what gets sent.
		giftId = getIntent().getStringExtra("gift_id");
		loadGiftDetail(giftId);
		initViews();
	}

}
