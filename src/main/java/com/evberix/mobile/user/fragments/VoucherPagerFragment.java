/*
 * Hosts a two-page voucher pager with text tabs for unused and expired vouchers. Tapping a tab
 * scrolls the pager, and VoucherPageChangeListener then recolors both tabs through the
 * package-visible fields.
 */
package com.evberix.mobile.user.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evberix.mobile.user.R;
import com.evberix.mobile.user.adapter.FirstTabPagerAdapter;

public class VoucherPagerFragment extends Fragment implements
		View.OnClickListener {
	private ViewPager pager;

	TextView unusedTab, expireTab;

	/**
	 * These keys name the tabs in requests; VoucherRefreshListener sends EXPIRE_TAB.
	 */
	public static String UNUSED_TAB = "unused";
	public static String EXPIRE_TAB = "expire";

	private FirstTabPagerAdapter pagerAdapter;

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.unused:
			pager.setCurrentItem(0, true);
			break;
		case R.id.expire:
			pager.setCurrentItem(1, true);
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_voucher_list, null);
		pager = (ViewPager) view.findViewById(R.id.pager);
		// A limit of 3 keeps the pages next to the current one alive, so both voucher lists stay
		// loaded when switching.
		pager.setOffscreenPageLimit(3);
		// The child fragment manager ties the page fragments to this fragment.
		pagerAdapter = new FirstTabPagerAdapter(getChildFragmentManager());
		pager.setOnPageChangeListener(new VoucherPageChangeListener(this));
		pager.setAdapter(pagerAdapter);
		unusedTab = (TextView) view.findViewById(R.id.unused);
		unusedTab.setOnClickListener(this);
		expireTab = (TextView) view.findViewById(R.id.expire);
		expireTab.setOnClickListener(this);
		return view;
	}

}
