package com.evberix.mobile.user;

import android.view.View;

class CartProductsChangeListener implements View.OnClickListener {
    final SettlementActivity activity;

    CartProductsChangeListener(SettlementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The promotion reload runs after handleCartItemClick, so it sees whatever that call changed.
        activity.handleCartItemClick(v);
        activity.loadAvailableActivities();
    }
}
