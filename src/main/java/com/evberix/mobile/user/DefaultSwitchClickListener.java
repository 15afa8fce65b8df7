/*
 * Each click flips the activity's isDefault flag and then calls updateSwitch, which therefore sees
 * the new value.
 */
package com.evberix.mobile.user;

import android.view.View;

final class DefaultSwitchClickListener implements View.OnClickListener {
    final ReceivingInfoActivity activity;

    DefaultSwitchClickListener(ReceivingInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.isDefault = !activity.isDefault;
        activity.updateSwitch();
    }
}
