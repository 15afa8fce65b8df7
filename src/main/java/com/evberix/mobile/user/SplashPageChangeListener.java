/*
 * Watches the splash ViewPager. Selecting position 3 shows the enter button, locks paging and
 * schedules jumpRunnable after splashDelay. Any other page hides the button. Scroll callbacks are
 * ignored.
 */
package com.evberix.mobile.user;

import android.support.v4.view.ViewPager;
import android.view.View;

class SplashPageChangeListener implements ViewPager.OnPageChangeListener {
    final SplashActivity activity;

    SplashPageChangeListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 3) {
            activity.enterButton.setVisibility(View.VISIBLE);
            activity.viewPager.setScrollable(false);
            // Each selection of position 3 queues another delayed post of jumpRunnable on the
            // handler.
            activity.handler.postDelayed(activity.jumpRunnable, activity.splashDelay);
        } else {
            // INVISIBLE hides the button but keeps its space in the layout.
            activity.enterButton.setVisibility(View.INVISIBLE);
        }
    }
}
