/*
 * Shows a help article, fetched from the news endpoint for the fixed id "-4", in a ProgressWebView
 * with JavaScript on and zoom off. The request starts in onCreate after the views are found, and
 * its result goes to HelpCallback.
 */
package com.evberix.mobile.user;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evberix.mobile.user.net.BingoRequests;
import com.evberix.mobile.user.widget.ProgressWebView;

public class HelpActivity extends BaseActivity implements View.OnClickListener {
    ProgressWebView webView;
    ProgressBar loadingBar;

    View emptyView;
    private Button againButton;
    private TextView titleView;
    private ImageView backView;

    private String newsId;

    /**
     * Each call sends a new request with the same id and callback.
     */
    private void loadNews() {
        BingoRequests.queryNews(this, app.getAppConfig(), newsId, "Api/BaseService/get_news",
                new HelpCallback(this));
    }

    private void initViews() {
        backView=(ImageView) findViewById(R.id.back) ;
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(this);
        titleView=(TextView)findViewById(R.id.page_title);
        titleView.setText("使用帮助");
        loadingBar=(ProgressBar)findViewById(R.id.loading);
        emptyView=findViewById(R.id.empty);
        againButton=(Button)findViewById(R.id.again);
        againButton.setOnClickListener(this);
        webView=(ProgressWebView)findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        // 支持js
        webSettings.setJavaScriptEnabled(true);
        // 设置是否支持缩放
        webSettings.setSupportZoom(false);
        // 设置是否出现缩放工具
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Retrying sends the same request again, hides the empty view and shows the loading
            // bar.
            case R.id.again:
                loadNews();
                emptyView.setVisibility(View.GONE);
                loadingBar.setVisibility(View.VISIBLE);
                break;
            case R.id.back:
                this.finish();
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_help);
        // Set before initViews and loadNews, since loadNews sends this id.
        newsId = "-4";
        initViews();
        loadNews();
    }
}
