/*
 * Receives the clicked view after a top bar tab listener has switched tabs.
 */
package com.evberix.mobile.user.widget;

import android.view.View;

/**
 * Topbar 点击回调
 * 
 */
public interface TopBarClickCallback {
    public void onTopBarClicked(View v);
}
