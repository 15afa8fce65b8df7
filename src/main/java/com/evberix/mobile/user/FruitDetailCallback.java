/*
 * Fills the product detail screen from the server's single-product reply. A failure and an empty
 * product both end with only the empty view showing. Otherwise the product is stored on the
 * activity and its HTML description is loaded into the web view. Prices, units, title and subtitle
 * are written, and either the buy controls or an out-of-stock tip are shown, depending on the
 * stock count. The loading bar is hidden in every outcome, and success shows the content layout
 * instead of the empty view.
 */
package com.evberix.mobile.user;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.response.ProductItemResponse;
import com.evberix.mobile.user.support.Navigator;
import com.evberix.mobile.user.util.DecimalMath;

import org.apache.http.Header;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 拉取单个商品详情的后台响应
 */
class FruitDetailCallback implements ResponseCallback {

    final FruitDetailActivity activity;

    FruitDetailCallback(FruitDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Header[] headers, ErrorResponse response) {
        Navigator.showToast(activity, response.getData());
        activity.emptyView.setVisibility(View.VISIBLE);
        activity.loadingBar.setVisibility(View.GONE);
        activity.contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Header[] headers, Object response) {
        ProductItemResponse fruitDetailResponse = (ProductItemResponse) response;
        activity.fruit = fruitDetailResponse.getData();
        if (activity.fruit == null) {
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.loadingBar.setVisibility(View.GONE);
            activity.contentLayout.setVisibility(View.GONE);
        } else {
            // Restriction and purchase permission come from the activity's own fields, overwriting
            // whatever values the reply carried.
            activity.fruit.setRestriction(activity.restriction);
            activity.fruit.setIs_allow_buy(activity.isAllowBuy);
            String content = activity.fruit.getContent();
            // On KitKat and later each img gets the style width:100%, replacing any existing style
            // attribute, so that images fit the view width; Jsoup's toString then serializes the
            // whole document again. Older versions load the raw HTML.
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
            activity.contentWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
            // A market price is shown only when original_price is above 0. Otherwise the layout is
            // hidden with INVISIBLE, which keeps its space on screen.
            if (activity.fruit.getOriginal_price() > 0) {
                activity.marketPriceView.setText(DecimalMath.stripTrailingZeros(activity.fruit.getOriginal_price() + "") + "元");
                activity.marketUnitView.setText("/" + activity.fruit.getDanwei());
                activity.marketUnitIntroView.setText("(" + activity.fruit.getDanwei_intro() + ")" + "  ");
            } else {
                activity.nowPriceLayout.setVisibility(View.INVISIBLE);
            }
            activity.priceView.setText(DecimalMath.stripTrailingZeros(activity.fruit.getPrice() + "") + "元");
            activity.unitView.setText("/" + activity.fruit.getDanwei());
            // An empty unit intro yields just two spaces instead of an empty pair of brackets.
            if (TextUtils.isEmpty(activity.fruit.getDanwei_intro())) {
                activity.unitIntroView.setText("  ");
            } else {
                activity.unitIntroView.setText("(" + activity.fruit.getDanwei_intro() + ")" + "  ");
            }
            activity.titleView.setText(activity.fruit.getTitle());
            activity.subtitleView.setText(activity.fruit.getSubtitle());
            activity.emptyView.setVisibility(View.GONE);
            activity.loadingBar.setVisibility(View.GONE);
            activity.contentLayout.setVisibility(View.VISIBLE);
            // A stock count above 0 shows the buy controls; a count of 0 or less hides them behind
            // the out-of-stock tip.
            if (activity.fruit.getKucun() > 0) {
                activity.operaLayout.setVisibility(View.VISIBLE);
                activity.tipView.setVisibility(View.GONE);
            } else {
                activity.tipView.setVisibility(View.VISIBLE);
                activity.tipView.setText("卖得太火爆啦，暂时缺货");
                activity.operaLayout.setVisibility(View.GONE);
            }
        }
    }
}
