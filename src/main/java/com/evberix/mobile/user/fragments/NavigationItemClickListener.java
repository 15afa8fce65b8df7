/*
 * Forwards a tapped menu row's position to NavigationDrawerFragment.selectItem, so taps take the
 * same path as programmatic selection.
 */
package com.evberix.mobile.user.fragments;

import android.view.View;
import android.widget.AdapterView;

class NavigationItemClickListener implements AdapterView.OnItemClickListener {
	final NavigationDrawerFragment fragment;

	NavigationItemClickListener(NavigationDrawerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		fragment.selectItem(position);
	}
}
