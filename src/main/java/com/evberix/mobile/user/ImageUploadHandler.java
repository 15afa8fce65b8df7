/*
 * Drives a sequential photo upload. Each successful response stores the returned URL, advances
 * uploadIndex and asks the activity to upload the next photo. A failure resets the index to 0,
 * closes the progress alert and shows the server message.
 */
package com.evberix.mobile.user;

import android.content.Context;

import com.evberix.mobile.user.net.DataResponseHandler;
import com.evberix.mobile.user.response.ApiResult;
import com.evberix.mobile.user.support.Navigator;

class ImageUploadHandler extends DataResponseHandler {

    final ReturnGoodsActivity activity;

    ImageUploadHandler(ReturnGoodsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResult apiResult) {
        // Any status other than "1" stops the chain; photoUrls keeps the URLs already collected.
        if (apiResult.getStatus().equals("1")) {
            activity.photoUrls.add(apiResult.getData());
            activity.uploadIndex++;
            activity.uploadNextPhoto();
        } else {
            activity.uploadIndex = 0;
            Navigator.dismissAlert();
            Navigator.showToast(activity, apiResult.getData());
        }
    }

    @Override
    public void onProgress(long bytesWritten, long totalSize) {
        super.onProgress(bytesWritten, totalSize);
        System.out.println(bytesWritten + "," + totalSize);
        // Integer long arithmetic gives a whole percent. For example, 512 bytes of 2048 shows 25%.
        Navigator.setProgressMessage("请稍后..." + bytesWritten * 100 / totalSize + "%");
    }

}
