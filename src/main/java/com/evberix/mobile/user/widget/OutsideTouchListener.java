/*
 * Touch handler for the popup's content view that dismisses the popup when a finger lifts above
 * the top edge of the pop_layout panel.
 */
package com.evberix.mobile.user.widget;

import android.view.MotionEvent;
import android.view.View;

import com.evberix.mobile.user.R;

class OutsideTouchListener implements View.OnTouchListener {

	final TakePhotoPopupWindow popupWindow;

	OutsideTouchListener(TakePhotoPopupWindow window) {
		popupWindow = window;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int panelTop = popupWindow.contentView.findViewById(R.id.pop_layout)
				.getTop();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < panelTop) {
				popupWindow.dismiss();
			}
		}
		// Returning true consumes every event that reaches this view, whether or not it dismissed
		// the popup.
		return true;
	}

}
