/*
 * Reacts to the about-page content request: a failure shows the error text and the empty view, and
 * a success shows the returned HTML in the activity's WebView. On success the content is rewritten
 * first so that every image fills the page width, then it is loaded and the empty and loading
 * views are hidden. Each callback ends with exactly one of the three views visible.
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

class AboutContentHandler implements ResponseCallback {

    final AboutActivity activity;

    AboutContentHandler(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Header[] headers, ErrorResponse errorResponse) {
        Navigator.showToast(activity, errorResponse.getData());
        activity.emptyView.setVisibility(View.VISIBLE);
        activity.loadingBar.setVisibility(View.GONE);
        activity.webView.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Header[] headers, Object data) {
        ContentResponse response = (ContentResponse) data;
        String content = response.getData();
        // The Jsoup rewrite runs only on KITKAT and newer; older devices get the HTML as received.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Document document = Jsoup.parse(content);
            Elements elements = document.getElementsByTag("img");
            if (elements.size() != 0) {
                for (Element element : elements) {
                    // This overwrites any inline style the image already had, so other inline
                    // rules on img tags are lost.
                    element.attr("style", "width:100%");
                }
            }
            // Jsoup serialises a full html/head/body document even when the response held only a
            // fragment.
            content = document.toString();
        }
        // A null base URL gives relative links and image paths in the content nothing to resolve
        // against.
        activity.webView.loadDataWithBaseURL(null, content, "text/html", "utf-8",
                null);
        activity.emptyView.setVisibility(View.GONE);
        activity.loadingBar.setVisibility(View.GONE);
        activity.webView.setVisibility(View.VISIBLE);
    }

}
