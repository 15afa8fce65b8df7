/*
 * Supplies the two pages of a ViewPager of voucher lists, creating each page's fragment when
 * FragmentPagerAdapter first asks for it.
 */
package com.evberix.mobile.user.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evberix.mobile.user.fragments.ExpiredVoucherFragment;
import com.evberix.mobile.user.fragments.UnusedVoucherListFragment;
import com.evberix.mobile.user.support.UserConstants;

public class FirstTabPagerAdapter extends FragmentPagerAdapter {

    public FirstTabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // Fixed at two, so getItem is only asked for indexes 0 and 1.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;

        // Page 0 is the voucher list with "where" set to browseVoucherState. Any other index gives
        // ExpiredVoucherFragment.
        switch (position) {
            case 0: {
                fragment = new UnusedVoucherListFragment();
                Bundle args = new Bundle();
                // Passing the mode through setArguments keeps it with the fragment when the system
                // recreates that fragment.
                args.putInt("where", UserConstants.browseVoucherState);
                fragment.setArguments(args);
                }
                break;
            default:{
                fragment = new ExpiredVoucherFragment();
            }
                break;
        }
        return fragment;
    }
}
