/*
 * Negative-button handler for the cancel-order confirmation dialog; it only closes the alert and
 * leaves the selected order and the layout as they were.
 */
package com.evberix.mobile.user.fragments;

import android.content.DialogInterface;

import com.evberix.mobile.user.support.Navigator;

class CancelDismissListener implements DialogInterface.OnClickListener {
    final OrderButtonClickListener parent;

    CancelDismissListener(OrderButtonClickListener clickListener) {
        this.parent = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Navigator.dismissAlert();
    }
}
