/*
 * Closes the pickup popup when a touch is released above or below the inner R.id.layout view, and
 * consumes every touch.
 */
package com.evberix.mobile.user;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {
    final SettlementActivity activity;
    final View view;

    PopupTouchListener(SettlementActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int top = view.findViewById(R.id.layout).getTop();
        int bottom = view.findViewById(R.id.layout).getBottom();
        // Only the vertical position is tested. If the layout spans 200 to 600, a release at 650
        // dismisses the popup, while one at 400 does nothing.
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < top || y > bottom) {
                activity.zitiPopup.dismiss();
            }
        }
        // Returning true consumes every event, including the presses that do not dismiss.
        return true;
    }
}
