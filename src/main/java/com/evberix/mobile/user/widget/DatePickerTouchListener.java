/*
 * Dismisses the date popup when a finger lifts above the top of the panel whose id is layout; with
 * a top of 300, a release at y 120 closes it. It consumes every touch so that the up event
 * arrives.
 */
package com.evberix.mobile.user.widget;

import android.view.MotionEvent;
import android.view.View;

import com.evberix.mobile.user.R;

class DatePickerTouchListener implements View.OnTouchListener {
    final DatePickerPopup popup;

    DatePickerTouchListener(DatePickerPopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int panelTop = popup.contentView.findViewById(R.id.layout).getTop();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < panelTop) {
                popup.dismiss();
            }
        }
        return true;
    }
}
