/*
 * Reacts to the outcome of a ShareSDK share started for FruitGameFragment; only a completed share
 * does anything.
 */
package com.evberix.mobile.user.fragments;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareActionListener implements PlatformActionListener {
    final FruitGameFragment fragment;

    ShareActionListener(FruitGameFragment gameFragment) {
        this.fragment = gameFragment;
    }

    @Override
    public void onCancel(Platform platform, int action) {
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        // Runs the page's share_envelope_jump script function in the WebView, and is skipped when
        // the view was never created.
        if(this.fragment.webView != null) {
            this.fragment.webView.loadUrl("javascript:share_envelope_jump()");
        }

    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
    }
}
