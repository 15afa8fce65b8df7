package com.evberix.mobile.user;

import android.view.View;

class MainToggleClickListener implements View.OnClickListener {

	final MainActivity mainActivity;

	MainToggleClickListener(final MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(View v) {
		if (mainActivity.drawerFragment.isOpen()) {
			mainActivity.drawerFragment.close();
		} else {
			mainActivity.drawerFragment.open();
		}
	}

}
