/*
 * Dialog button handler that only dismisses the dialog and leaves AppUpdater state unchanged.
 */
package com.evberix.mobile.user.support;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final AppUpdater manager;

    DismissClickListener(AppUpdater manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
