/*
 * Shows a three-tab bar inflated from a layout and marks one tab as selected. Each tab text gets
 * its own click listener built with this bar. Each select method colors its own tab green and
 * shows its underline, while turning the other two tabs black and hiding their lines. Both
 * constructors run initViews, and the select methods depend on the views it looks up.
 */
package com.evberix.mobile.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evberix.mobile.user.R;

public class FruitTopBar extends LinearLayout {

	/**
	 * Package-private, so classes in this package that hold the bar can read it; null until a
	 * callback is set.
	 */
	TopBarClickCallback changeTabListener;

	private LinearLayout tabLayout;
	private TextView prettyFruitText;
	private TextView preferentialText;
	private TextView giftBoxText;
	private View prettyLine;
	private View giftLine;
	private View preferentialLine;

	public FruitTopBar(Context context) {
		super(context);
		initViews(context);
	}

	public FruitTopBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	private void initViews(Context context) {
		View tabView = LayoutInflater.from(context)
				.inflate(R.layout.fruit_tab, this, false);
		tabLayout = (LinearLayout) tabView.findViewById(R.id.fruit_tab);

		prettyFruitText = (TextView) tabView
				.findViewById(R.id.pretty_selected_fruit);
		preferentialText = (TextView) tabView
				.findViewById(R.id.preferential_fruit);
		giftBoxText = (TextView) tabView.findViewById(R.id.gift_box);
		// The line ids do not follow tab order: line2 belongs to the gift tab and line3 to the
		// preferential tab.
		prettyLine = tabView.findViewById(R.id.line1);
		giftLine = tabView.findViewById(R.id.line2);
		preferentialLine = tabView.findViewById(R.id.line3);
		
		prettyFruitText.setOnClickListener(new TopBarFirstClickListener(this));
		preferentialText.setOnClickListener(new TopBarSecondClickListener(this));
		giftBoxText.setOnClickListener(new TopBarThirdClickListener(this));

		addView(tabView);
	}

	public void selectPreferentialTab() {
		preferentialText.setTextColor(getResources().getColor(R.color.green_txt));
		preferentialLine.setVisibility(View.VISIBLE);
		prettyFruitText.setTextColor(getResources().getColor(R.color.black));
		prettyLine.setVisibility(View.GONE);
		giftBoxText.setTextColor(getResources().getColor(R.color.black));
		giftLine.setVisibility(View.GONE);
	}

	public void selectPrettyTab() {
		preferentialText.setTextColor(getResources().getColor(R.color.black));
		preferentialLine.setVisibility(View.GONE);
		prettyFruitText.setTextColor(getResources().getColor(R.color.green_txt));
		prettyLine.setVisibility(View.VISIBLE);
		giftBoxText.setTextColor(getResources().getColor(R.color.black));
		giftLine.setVisibility(View.GONE);
	}

	public void selectGiftTab() {
		preferentialText.setTextColor(getResources().getColor(R.color.black));
		preferentialLine.setVisibility(View.GONE);
		prettyFruitText.setTextColor(getResources().getColor(R.color.black));
		prettyLine.setVisibility(View.GONE);
		giftBoxText.setTextColor(getResources().getColor(R.color.green_txt));
		giftLine.setVisibility(View.VISIBLE);
	}

	public void setChangeTabOnClickListener(TopBarClickCallback callback) {
		this.changeTabListener = callback;
	}

}
