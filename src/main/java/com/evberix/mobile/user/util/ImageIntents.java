/*
 * Builds intents for the system crop action, which share one base from cropIntent: a square 1:1
 * aspect and a 300x300 JPEG output. A null uri or a null bitmap gives null instead of an intent,
 * so callers must check before starting it.
 */
package com.evberix.mobile.user.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Intents for the system crop screen. A uri crop writes back to the same uri; a bitmap crop
 * returns the result in the "data" extra.
 */
public class ImageIntents {

    private static final String ACTION_CROP = "com.android.camera.action.CROP";

    public static Intent buildCropIntent(Uri uri) {
        if (uri == null) {
            return null;
        }
        Intent intent = cropIntent();
        intent.setDataAndType(uri, "image/*");
        // The output uri is the input uri, so the cropped image replaces the source file, and
        // return-data false keeps the bitmap out of the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra("return-data", false);
        return intent;
    }

    public static Intent buildBitmapCropIntent(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Intent intent = cropIntent();
        intent.setType("image/*");
        // Here the bitmap travels inside the intent extras rather than by uri.
        intent.putExtra("data", bitmap);
        intent.putExtra("return-data", true);
        return intent;
    }

    private static Intent cropIntent() {
        Intent intent = new Intent(ACTION_CROP);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        return intent;
    }
}
