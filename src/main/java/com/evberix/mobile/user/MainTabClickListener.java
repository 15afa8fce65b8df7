/*
 * Maps top-bar tab clicks to a page index on the main activity and forwards that index to the home
 * fragment when one exists.
 */
package com.evberix.mobile.user;

import android.view.View;

import com.evberix.mobile.user.widget.TopBarClickCallback;

class MainTabClickListener implements TopBarClickCallback {

	final MainActivity mainActivity;

	MainTabClickListener(final MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onTopBarClicked(View v) {
		// The indexes used are 0, 1 and 3. No id here sets 2, and an unknown id changes nothing.
		// currentTab is stored even when there is no home fragment.
		switch (v.getId()) {
			case R.id.pretty_selected_fruit:
				mainActivity.currentTab = 0;
				if (mainActivity.homeFragment != null)
					mainActivity.homeFragment.switchPage(mainActivity.currentTab);
				break;
			case R.id.preferential_fruit:
				mainActivity.currentTab = 1;
				if (mainActivity.homeFragment != null)
					mainActivity.homeFragment.switchPage(mainActivity.currentTab);
				break;
			case R.id.gift_box:
				mainActivity.currentTab = 3;
				if (mainActivity.homeFragment != null)
					mainActivity.homeFragment.switchPage(mainActivity.currentTab);
				break;
		}
	}
}
