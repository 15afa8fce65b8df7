/*
 * Keeps link navigation inside the fragment's WebView: each requested URL loads in the same view,
 * and returning true marks the request as handled.
 */
package com.evberix.mobile.user.fragments;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class TurntableWebViewClient extends WebViewClient {
    final FruitGameFragment fragment;

    TurntableWebViewClient(FruitGameFragment gameFragment) {
        this.fragment = gameFragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
