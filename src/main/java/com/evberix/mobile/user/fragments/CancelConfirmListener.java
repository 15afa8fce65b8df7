/*
 * Confirm-button handler for the cancel-order dialog that OrderButtonClickListener opens; it
 * cancels the fragment's currently selected order.
 */
package com.evberix.mobile.user.fragments;

import android.content.DialogInterface;

import com.evberix.mobile.user.support.Navigator;

class CancelConfirmListener implements DialogInterface.OnClickListener {
    final OrderButtonClickListener parent;

    CancelConfirmListener(OrderButtonClickListener clickListener) {
        this.parent = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Navigator.dismissAlert();
        // The layout stays disabled until OrderOperateCallback re-enables it on success or
        // failure, which blocks further taps while the request runs.
        Navigator.setEnabledRecursive(this.parent.fragment.wholeLayout, false);
        this.parent.fragment.operateOrder("cancel", this.parent.fragment.selectedOrder);
    }
}
