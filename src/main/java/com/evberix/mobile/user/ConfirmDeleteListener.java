/*
 * Positive-button handler for the image-delete dialog: it removes the long-pressed ImageView from
 * photoLayout, then dismisses the dialog.
 */
package com.evberix.mobile.user;

import android.content.DialogInterface;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    final ImageLongClickListener handler;

    ConfirmDeleteListener(ImageLongClickListener handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.handler.activity.photoLayout.removeView(handler.imageView);
        dialogInterface.dismiss();
    }

}
