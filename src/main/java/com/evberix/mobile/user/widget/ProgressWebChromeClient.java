/*
 * Mirrors a WebView's load progress onto the progressBar of the ProgressWebView it was built with:
 * the bar is hidden at 100 and otherwise shown and set to the current value.
 */
package com.evberix.mobile.user.widget;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ProgressWebChromeClient extends WebChromeClient {

	final ProgressWebView webView;
	
	public ProgressWebChromeClient(ProgressWebView wv){
		webView = wv;
	}
	
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		System.out.println("newProgress : "+newProgress);
		if(newProgress == 100){
			webView.progressBar.setVisibility(View.GONE);
		}else{
			// Making the bar visible again only when it is GONE lets a new load bring back a bar
			// that an earlier load hid.
			if(webView.progressBar.getVisibility()==View.GONE){
				webView.progressBar.setVisibility(View.VISIBLE);
			}
			webView.progressBar.setProgress(newProgress);
		}
		super.onProgressChanged(view, newProgress);
	}
	
}
