/*
 * Negative-button handler for the image-delete dialog: it only dismisses the dialog, so the photo
 * stays in the layout.
 */
package com.evberix.mobile.user;

import android.content.DialogInterface;

class CancelDeleteListener implements  DialogInterface.OnClickListener {

    final ImageLongClickListener handler;

    CancelDeleteListener(ImageLongClickListener handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

}
