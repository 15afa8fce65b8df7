/*
 * Keeps every link the page opens inside this same WebView, by loading the URL there and returning
 * true.
 */
package com.evberix.mobile.user;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AlipayWebViewClient extends WebViewClient {
	final ALiPayActivity activity;

	AlipayWebViewClient(ALiPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
