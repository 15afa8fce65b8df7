/*
 * Stores the picked return type: the item index becomes returnType as a string (for example 1
 * gives "1") and returnTypes[which] becomes the label, then the dialog closes.
 */
package com.evberix.mobile.user;

import android.content.DialogInterface;

class ReturnTypeDialogListener implements DialogInterface.OnClickListener {

    final ReturnGoodsActivity activity;

    ReturnTypeDialogListener(ReturnGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.returnType = which + "";
        activity.wayText.setText(activity.returnTypes[which]);
        dialog.dismiss();
    }

}
