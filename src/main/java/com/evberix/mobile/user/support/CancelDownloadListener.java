/*
 * Dialog button handler that closes the dialog and sets AppUpdater.downloadCancelled, which the
 * download loop checks after each chunk.
 */
package com.evberix.mobile.user.support;

import android.content.DialogInterface;

class CancelDownloadListener implements DialogInterface.OnClickListener {

    final AppUpdater manager;

    CancelDownloadListener(AppUpdater manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        manager.downloadCancelled = true;
    }
}
