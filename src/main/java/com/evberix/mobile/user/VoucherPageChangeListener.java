/*
 * Keeps the two tab labels and the save button in step with the voucher pager: page 0 highlights
 * the voucher tab and hides the save button, and page 1 highlights the present tab and shows it.
 */
package com.evberix.mobile.user;

import android.support.v4.view.ViewPager;
import android.view.View;

class VoucherPageChangeListener implements ViewPager.OnPageChangeListener {

    final SelectedVoucherActivity activity;

    VoucherPageChangeListener(SelectedVoucherActivity activity) {
        this.activity = activity;
    }

    /**
     * The scroll callbacks are required by the interface; only page selection changes the screen.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int index) {
        switch (index) {
            case 0:
                activity.voucherTab.setTextColor(activity.getResources().getColor(
                        R.color.green_txt));
                activity.presentTab.setTextColor(activity.getResources().getColor(
                        R.color.gray_txt));
                // INVISIBLE hides the save button but keeps its space, so the header layout does
                // not shift between pages.
                activity.saveButton.setVisibility(View.INVISIBLE);
                break;
            case 1:
                activity.presentTab.setTextColor(activity.getResources().getColor(
                        R.color.green_txt));
                activity.voucherTab.setTextColor(activity.getResources().getColor(
                        R.color.gray_txt));
                activity.saveButton.setVisibility(View.VISIBLE);
                break;
            // Any page index other than 0 or 1 leaves the tabs and the button unchanged.
            default:
                break;
        }
    }

}
