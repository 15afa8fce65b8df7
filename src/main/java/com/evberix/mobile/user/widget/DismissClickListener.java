/*
 * Click handler that dismisses the TakePhotoPopupWindow it was built with; the popup attaches it
 * to its cancel button.
 */
package com.evberix.mobile.user.widget;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

	final TakePhotoPopupWindow popupWindow;
	
	DismissClickListener(TakePhotoPopupWindow window){
		popupWindow = window;
	}

	@Override
	public void onClick(View v) {
		popupWindow.dismiss();
	}
	
}
