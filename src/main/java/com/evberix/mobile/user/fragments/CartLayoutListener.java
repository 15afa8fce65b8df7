/*
 * Records the home screen cart image's window position, shifted up 100 pixels, in
 * FlyAnimator.location on the first global layout pass after HomeFragment registers this listener.
 */
package com.evberix.mobile.user.fragments;

import android.view.ViewTreeObserver;

import com.evberix.mobile.user.util.DisplayUtils;
import com.evberix.mobile.user.util.FlyAnimator;

//购物车图标 监听器
class CartLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    @Override
    public void onGlobalLayout() {
        if (!homeFragment.cartOffsetReady) {
            FlyAnimator.location = DisplayUtils
                    .getLocationInWindow(homeFragment.cartImage);
            FlyAnimator.location[1] -= 100;
            // Flipping the flag makes later layout passes skip the lookup, so the stored position
            // is set only once.
            homeFragment.cartOffsetReady = !homeFragment.cartOffsetReady;
        }
    }

    final HomeFragment homeFragment;

    CartLayoutListener(HomeFragment homefragment) {
        homeFragment = homefragment;
    }
}
