/*
 * Recolors OrderFragment's two tabs when a page is selected: the selected tab gets green_txt and
 * the other gets gray_txt. The scroll callbacks are empty, and pages other than 0 and 1 change
 * nothing.
 */
package com.evberix.mobile.user.fragments;

import android.support.v4.view.ViewPager;

import com.evberix.mobile.user.R;

class OrderPageListener implements ViewPager.OnPageChangeListener {
	
	final OrderFragment orderFragment;

	OrderPageListener(OrderFragment orderFragment) {
		this.orderFragment = orderFragment;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int page) {
		switch (page) {
		case 0:
			// Reads the tab fields of OrderFragment directly, so it depends on onCreateView having
			// assigned them.
			orderFragment.unreceiveTab.setTextColor(orderFragment.getResources().getColor(
					R.color.green_txt));
			orderFragment.receiveTab.setTextColor(orderFragment.getResources().getColor(
					R.color.gray_txt));
			break;
		case 1:
			orderFragment.receiveTab.setTextColor(orderFragment.getResources().getColor(
					R.color.green_txt));
			orderFragment.unreceiveTab.setTextColor(orderFragment.getResources().getColor(
					R.color.gray_txt));
			break;
		}
	}

}
