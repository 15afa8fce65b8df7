/*
 * Shifts the login screen's top layout upward while the soft keyboard covers more than the bottom
 * layout, and resets its top padding when the keyboard hides.
 */
package com.evberix.mobile.user;

import android.graphics.Rect;
import android.util.Log;

import com.evberix.mobile.user.widget.EditStateCallback;

class LoginKeyboardListener implements EditStateCallback {
	
	final LoginActivity loginActivity;

	LoginKeyboardListener(final LoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public void onEditStateChanged(boolean showing, int keyboardHeight) {
		// For example, a keyboard of 800 px over a 300 px bottom layout gives offset 500. With a
		// frame top of 60 and a keyboard_offset of 20, the top padding becomes -580. A keyboard
		// height of 0 gives offset 0.
		int offset = keyboardHeight == 0 ? 0 : keyboardHeight - loginActivity.bottomLayout.getHeight();
		Rect outRect = new Rect();
		loginActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
		int top = outRect.top;
		Log.i("WXEntryActivity", "" + offset);
		if (showing) {
			if (offset > 0) {
				loginActivity.topLayout.setPadding(0,
												   -offset - top - (int) loginActivity.getResources().getDimension(
														   R.dimen.keyboard_offset), 0, 0);
			}
		} else {
			loginActivity.topLayout.setPadding(0, offset, 0, 0);
		}
	}

}
