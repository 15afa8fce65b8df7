/*
 * Any click on the view it is attached to closes the activity's areaPopup; selection and text stay
 * unchanged.
 */
package com.evberix.mobile.user;

import android.view.View;

class ReceivingInfoDismissListener implements View.OnClickListener {
    final ReceivingInfoActivity activity;

    ReceivingInfoDismissListener(ReceivingInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.areaPopup.dismiss();
    }
}
