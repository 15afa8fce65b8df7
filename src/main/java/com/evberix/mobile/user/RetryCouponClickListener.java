/*
 * Positive button of the reselect-voucher dialog shown by AvailableActivitiesCallback. When
 * vouchers are still enabled, it opens voucher selection with the current id (null becomes ""),
 * the product params, and totalPrice plus adjustment plus deduction. That is the same sum used for
 * the voucherMinUse check.
 */
package com.evberix.mobile.user;

import android.content.DialogInterface;

import com.evberix.mobile.user.support.Navigator;

class RetryCouponClickListener implements DialogInterface.OnClickListener {
    final AvailableActivitiesCallback parent;

    RetryCouponClickListener(AvailableActivitiesCallback callback) {
        this.parent = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With vouchers switched off, the button does nothing beyond the dialog's own dismissal.
        if (parent.activity.voucherEnabled) {
            Navigator.openSelectedVoucher(parent.activity, parent.activity.voucherId == null ? "" : parent.activity.voucherId, parent.activity.buildProductParams(), parent.activity.priceSummary.totalPrice + parent.activity.priceSummary.adjustment + parent.activity.priceSummary.deduction);
        }
    }
}
