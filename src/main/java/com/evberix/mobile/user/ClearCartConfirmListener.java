/*
 * On confirm, removes the stored position from cartProducts, dismisses the dialog and finishes the
 * settlement activity.
 */
package com.evberix.mobile.user;

import android.content.DialogInterface;

class ClearCartConfirmListener implements DialogInterface.OnClickListener {
    final SettlementActivity activity;
    final Integer position;

    ClearCartConfirmListener(SettlementActivity activity, Integer position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The entry is removed before finish, so the change is made before the screen closes.
        activity.cartProducts.remove(position);

        dialog.dismiss();
        activity.finish();
    }
}
