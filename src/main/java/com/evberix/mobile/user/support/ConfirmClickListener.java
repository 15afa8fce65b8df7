/*
 * Dialog button handler that closes the update prompt and asks the shared AppUpdater to show its
 * download dialog.
 */
package com.evberix.mobile.user.support;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener{

    final AppUpdater manager;

    ConfirmClickListener(AppUpdater manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        manager.showDownloadDialog();
    }
}
