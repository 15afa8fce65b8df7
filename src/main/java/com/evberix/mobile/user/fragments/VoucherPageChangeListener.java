/*
 * Recolors the voucher tabs when the pager selects a page: the selected tab turns green and the
 * other gray.
 */
package com.evberix.mobile.user.fragments;

import android.support.v4.view.ViewPager;

import com.evberix.mobile.user.R;

class VoucherPageChangeListener implements ViewPager.OnPageChangeListener {
	final VoucherPagerFragment fragment;

	VoucherPageChangeListener(VoucherPagerFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Scroll state and progress are not used; only page selection matters.
	 */
	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Page 0 is the unused tab and page 1 the expired one; any other position leaves the
		// colors unchanged.
		switch (position) {
		case 0:
			fragment.unusedTab.setTextColor(fragment.getResources().getColor(
					R.color.green_txt));
			fragment.expireTab.setTextColor(fragment.getResources().getColor(
					R.color.gray_txt));
			break;
		case 1:
			fragment.expireTab.setTextColor(fragment.getResources().getColor(
					R.color.green_txt));
			fragment.unusedTab.setTextColor(fragment.getResources().getColor(
					R.color.gray_txt));
			break;
		}
	}
}
