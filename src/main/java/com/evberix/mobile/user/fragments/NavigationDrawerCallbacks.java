/*
 * Lets the drawer report the selected menu position to the hosting activity.
 */
package com.evberix.mobile.user.fragments;

public interface NavigationDrawerCallbacks {
	void onItemSelected(int position);
}
