/*
 * Exposes methods to JavaScript in a WebView; each @JavascriptInterface method posts a task to the
 * handler of the host FruitGameFragment instead of acting at once. The tasks reach that fragment
 * through this bridge's host field.
 */
package com.evberix.mobile.user.fragments;

import android.webkit.JavascriptInterface;

import com.evberix.mobile.user.util.UserLogger;

class WebBridge {
    final FruitGameFragment host;

    WebBridge(FruitGameFragment host) {
        this.host = host;
    }

    @JavascriptInterface
    public void goHome() {
        host.handler.post(new GoHomeTask(this));
    }

    @JavascriptInterface
    public void shareGame(final String url) {
        // The URL is logged and then passed unchanged to the task.
        UserLogger.debug(url);
        host.handler.post(new ShareGameTask(this, url));
    }

    @JavascriptInterface
    public void shareRedEnvelop(final String url) {
        UserLogger.debug(url);
        host.handler.post(new ShareRedEnvelopTask(this, url));
    }

    @JavascriptInterface
    public void goPointList() {
        host.handler.post(new GoPointListTask(this));
    }

    @JavascriptInterface
    public void goVoucherList() {
        host.handler.post(new GoVoucherListTask(this));
    }
}
