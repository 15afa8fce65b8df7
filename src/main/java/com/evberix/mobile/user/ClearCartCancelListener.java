/*
 * Dismisses the clear-cart dialog on its cancel button and changes nothing else. The stored
 * activity is not read.
 */
package com.evberix.mobile.user;

import android.content.DialogInterface;

class ClearCartCancelListener implements DialogInterface.OnClickListener {
    final SettlementActivity activity;

    ClearCartCancelListener(SettlementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
