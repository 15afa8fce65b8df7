/*
 * Supplies the two fragment pages of a view pager. Position 0 is an UnReceiveGoodsFragment, and
 * any other position is a ReceiveGoodsFragment.
 */
package com.evberix.mobile.user.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evberix.mobile.user.fragments.ReceiveGoodsFragment;
import com.evberix.mobile.user.fragments.UnReceiveGoodsFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {
    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;

        // Each call builds a new fragment. FragmentPagerAdapter calls getItem only when the
        // FragmentManager holds no fragment for that position yet.
        switch (position) {
            case 0:
                fragment = new UnReceiveGoodsFragment();
                break;

            default:
                fragment = new ReceiveGoodsFragment();
                break;
        }

        return fragment;
    }
}
