/*
 * Hosts a ViewPager filled by MainPagerAdapter, plus two tab text views. Tapping a tab moves the
 * pager to page 0 or 1 with animation. OrderPageListener recolors the tabs when a page is
 * selected. The class also holds public string constants for order types, status codes and keys.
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
import com.evberix.mobile.user.adapter.MainPagerAdapter;

public class OrderFragment extends Fragment implements View.OnClickListener {

	private MainPagerAdapter pagerAdapter;
	private ViewPager pager;
	TextView unreceiveTab;
	TextView receiveTab;

	/**
	 * Order type names, status codes kept as strings (negative ones included) and key names,
	 * exposed as public constants.
	 */
	public static final String receiveType = "receive";
	public static final String notReceiveType = "notReceive";
	public static final String returnType = "return";
	public static final String statusCode0 = "0";
	public static final String statusCode1 = "1";
	public static final String statusCode2 = "2";
	public static final String statusCode3 = "3";
	public static final String statusCode11 = "11";
	public static final String statusCodeMinusOne = "-1";
	public static final String statusCodeMinusThree = "-3";
	public static final String statusCodeMinusFour = "-4";
	public static final String statusCodeMinusFive = "-5";
	public static final String changeTypeKey = "changetype";
	public static final String completeKey = "complete";
	public static final String hideKey = "hide";
	public static final String cancelKey = "cancel";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_order, null);
		pager = (ViewPager) view.findViewById(R.id.pager);
		// Keeps up to three pages on each side of the current one alive, so the child pages keep
		// their state while swiping.
		pager.setOffscreenPageLimit(3);
		// getChildFragmentManager nests the pages under this fragment, so they follow its
		// lifecycle.
		pagerAdapter = new MainPagerAdapter(getChildFragmentManager());
		// Tab colors change only through this listener on page selection; none are set here, so
		// the starting colors come from the layout.
		pager.setOnPageChangeListener(new OrderPageListener(this));
		pager.setAdapter(pagerAdapter);
		unreceiveTab = (TextView) view.findViewById(R.id.unreceive);
		unreceiveTab.setOnClickListener(this);
		receiveTab = (TextView) view.findViewById(R.id.receive);
		receiveTab.setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View view) {
		// Ids other than the two tabs match no case and do nothing.
		switch (view.getId()) {
		case R.id.unreceive:
			pager.setCurrentItem(0, true);
			break;
		case R.id.receive:
			pager.setCurrentItem(1, true);
			break;
		}
	}
}
