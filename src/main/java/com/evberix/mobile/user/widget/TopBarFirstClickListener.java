/*
 * Click handler for the first tab. It calls selectPrettyTab, then passes the clicked view to the
 * bar's changeTabListener if one is set.
 */
package com.evberix.mobile.user.widget;

import android.view.View;

class TopBarFirstClickListener implements View.OnClickListener  {
    final FruitTopBar topBar;
    TopBarFirstClickListener(FruitTopBar topBar) {
        this.topBar = topBar;
    }
    @Override
    public void onClick(View v) {
        topBar.selectPrettyTab();
        if(topBar.changeTabListener != null) {
        	topBar.changeTabListener.onTopBarClicked(v);
        }
    }
}
