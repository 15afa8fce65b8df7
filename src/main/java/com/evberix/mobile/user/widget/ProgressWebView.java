/*
 * WebView with a horizontal ProgressBar added as a child, full width and 6 pixels tall at the
 * top-left. The constructor installs a ProgressWebChromeClient built with this view.
 */
package com.evberix.mobile.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

public class ProgressWebView extends WebView {  
    ProgressBar progressBar;  
  
    public ProgressWebView(Context context, AttributeSet attrs) {  
        super(context, attrs);  
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);//新建进度条  
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, 6, 0, 0));//设置进度条的宽、高及其位置  
        addView(progressBar);//加进度条到WebView中  
        setWebChromeClient(new ProgressWebChromeClient(this));  
    }  
  
    @Override  
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {  
    	// Children of a WebView move with the page, so the bar is moved to the scroll offset to
    	// stay at the visible top edge.
    	AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();  
        lp.x = l;  
        lp.y = t;  
        progressBar.setLayoutParams(lp);  
        super.onScrollChanged(l, t, oldl, oldt);  
    }  

}
