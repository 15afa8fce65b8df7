/*
 * Applies a return reason chosen from the reason list. It stores the row index and the reason id
 * in specId, shows the reason title, and closes the reason dialog.
 */
package com.evberix.mobile.user;

import android.view.View;
import android.widget.AdapterView;

final class ReasonItemClickListener implements AdapterView.OnItemClickListener {

    final ReturnGoodsActivity activity;

    ReasonItemClickListener(ReturnGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        activity.selectedReasonIndex = position;
        activity.specId = activity.returnReasons.get(position).getId();
        activity.whyText.setText(activity.returnReasons.get(position)
                .getWhy_title());
        // The null and isShowing checks let this listener run when the dialog was never created or
        // is already closed.
        if (activity.whyDialog != null && activity.whyDialog.isShowing()) {
            activity.whyDialog.dismiss();
        }
    }

}
