/*
 * Click handler for the third tab. It calls selectGiftTab, then passes the clicked view to the
 * bar's changeTabListener if one is set.
 */
package com.evberix.mobile.user.widget;

import android.view.View;

class TopBarThirdClickListener implements View.OnClickListener  {
    final FruitTopBar topBar;
    TopBarThirdClickListener(FruitTopBar topBar) {
        this.topBar = topBar;
    }
    @Override
    public void onClick(View v) {
        topBar.selectGiftTab();
        if(topBar.changeTabListener != null) {
        	topBar.changeTabListener.onTopBarClicked(v);
        }
    }
}
