/*
 * Fills the promotion detail screen's web view from a PromotionRuleResponse and switches which of
 * its three views is visible. On failure it toasts the error and shows only the empty view. On
 * success it picks the HTML and, on KitKat or later, uses Jsoup to make every img tag full width.
 * It then loads the HTML and shows only the web view.
 */
package com.evberix.mobile.user;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.response.PromotionRuleResponse;
import com.evberix.mobile.user.support.Navigator;

import org.apache.http.Header;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

class PresentDetailCallback implements ResponseCallback {

    final PresentDetailActivity activity;

    PresentDetailCallback(PresentDetailActivity activity) {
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
    public void onSuccess(Header[] headers, Object response) {
        PromotionRuleResponse detailResponse = (PromotionRuleResponse) response;
        if (detailResponse.getData() != null) {
            String content;
            // info wins when it is non-empty; otherwise content is used, even if it is null or
            // empty.
            if (!TextUtils.isEmpty(detailResponse.getData().getInfo()))
                content = detailResponse.getData().getInfo();
            else
                content = detailResponse.getData().getContent();

            // Make embedded images fit the page width
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Document doc = Jsoup.parse(content);
                Elements elements = doc.getElementsByTag("img");
                if (elements.size() != 0) {
                    for (Element element : elements)
                        element.attr("style", "width:100%");
                }
                // Jsoup.parse wraps a fragment in html, head and body elements, so the string
                // loaded below is a whole document rather than the original fragment.
                content = doc.toString();
            }
            // With a null base URL, the page loads as about:blank, so relative image and link
            // paths in the HTML do not resolve against a server.
            activity.webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
        // These lines run even when data is null, so such a response shows the web view with
        // whatever it last held.
        activity.emptyView.setVisibility(View.GONE);
        activity.loadingBar.setVisibility(View.GONE);
        activity.webView.setVisibility(View.VISIBLE);
    }
}
