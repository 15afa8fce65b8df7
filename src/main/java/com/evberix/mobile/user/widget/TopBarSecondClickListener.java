/*
 * Click handler for the second tab. It calls selectPreferentialTab, then passes the clicked view
 * to the bar's changeTabListener if one is set.
 */
package com.evberix.mobile.user.widget;

import android.view.View;

class TopBarSecondClickListener implements View.OnClickListener  {
    final FruitTopBar topBar;
    TopBarSecondClickListener(FruitTopBar topBar) {
        this.topBar = topBar;
    }
    @Override
    public void onClick(View v) {
        topBar.selectPreferentialTab();
        if(topBar.changeTabListener != null) {
        	topBar.changeTabListener.onTopBarClicked(v);
        }
    }
}
