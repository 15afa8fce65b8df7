/*
 * Pixel measurements taken from View positions and Resources.
 */
package com.evberix.mobile.user.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class DisplayUtils {

    public static int[] getLocationInWindow(View view) {
        int[] location = new int[2];
        // Fills location with the view's x, then its y, in window coordinates.
        view.getLocationInWindow(location);
        return location;
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system has no such dimen, so the height then falls back
        // to 0.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getDimensionPixel(Context context, int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }
}
