/*
 * Handles the server reply once the new avatar path has been saved. On failure it toasts the error
 * text; on success it puts the picked bitmap into the settings screen header.
 */
package com.evberix.mobile.user;

import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.response.StatusResponse;
import com.evberix.mobile.user.support.Navigator;

import org.apache.http.Header;

class AvatarSaveListener implements ResponseCallback {

    final AvatarUploadCallback uploadHandler;

    AvatarSaveListener(AvatarUploadCallback uploadHandler) {
        this.uploadHandler = uploadHandler;
    }

    @Override
    public void onFailure(Header[] headers, ErrorResponse errorResponse) {
        Navigator.showToast(uploadHandler.activity, errorResponse.getData());
    }

    @Override
    public void onSuccess(Header[] headers, Object response) {
        // The header changes only when the status is "1"; any other status leaves the old image in
        // place. The cast assumes the reply was parsed as a StatusResponse.
        if (((StatusResponse) response).getStatus().equals("1")) {
            uploadHandler.activity.headerImage.setImageBitmap(uploadHandler.activity.photoBitmap);
        }
    }
}
