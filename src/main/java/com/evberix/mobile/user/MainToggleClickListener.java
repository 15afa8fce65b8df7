/*
 * Click handler that flips the main activity's navigation drawer: it closes the drawer when open
 * and opens it otherwise.
 */
package com.evberix.mobile.user;

import android.view.View;

class MainToggleClickListener implements View.OnClickListener {

	final MainActivity mainActivity;

	MainToggleClickListener(final MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(View v) {
		if (mainActivity.drawerFragment.isDrawerOpen()) {
			mainActivity.drawerFragment.closeDrawer();
		} else {
			mainActivity.drawerFragment.openDrawer();
		}
	}

}
