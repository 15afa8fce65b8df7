/*
 * Button handler for dialogs on the return-goods list screen; it only dismisses the dialog it is
 * attached to.
 */
package com.evberix.mobile.user;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final ReturnGoodsListActivity activity;

    DismissDialogListener(ReturnGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
