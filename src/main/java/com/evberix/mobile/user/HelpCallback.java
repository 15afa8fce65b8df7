/*
 * Loads help content from the server into the activity's web view. On failure the server's message
 * is shown together with the empty view. On success the HTML, if any, has every img stretched to
 * full width on KitKat and later before loading.
 */
package com.evberix.mobile.user;

import android.os.Build;
import android.view.View;

import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ContentResponse;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.support.Navigator;

import org.apache.http.Header;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 帮助的后台响应
 */
class HelpCallback implements ResponseCallback {

    final HelpActivity activity;

    HelpCallback(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Header[] headers, ErrorResponse response) {
        Navigator.showToast(activity, response.getData());
        activity.emptyView.setVisibility(View.VISIBLE);
        activity.loadingBar.setVisibility(View.GONE);
        activity.webView.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Header[] headers, Object response) {
        ContentResponse contentResponse = (ContentResponse) response;
        // When data is null nothing is loaded, yet the empty view is still hidden and the web view
        // made visible, without new content.
        if (contentResponse.getData() != null) {
            String content = contentResponse.getData();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Document doc = Jsoup.parse(content);
                Elements elements = doc.getElementsByTag("img");
                if (elements.size() != 0) {
                    for (Element element : elements) {
                        element.attr("style", "width:100%");
                    }
                }
                content = doc.toString();
            }
            // With a null base URL, relative links and image paths in the content have no base to
            // resolve against.
            activity.webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
        activity.emptyView.setVisibility(View.GONE);
        activity.loadingBar.setVisibility(View.GONE);
        activity.webView.setVisibility(View.VISIBLE);
    }
}
