/*
 * Holds the views of one product row, including video playback controls. It has no methods, so
 * every field except adapter starts null and is assigned from outside.
 */
package com.evberix.mobile.user.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Caches the views of one product row (fruit or group buy).
 */
final class ProductViewHolder {

	/**
	 * This is a DisplayImageOptions.Builder rather than built options, so build() must be called
	 * before the options can be passed to an image display call.
	 */
	DisplayImageOptions.Builder imageOptions;
	TextView titleView;
	TextView subtitleView;
	TextView priceView;
	TextView numberView;
	TextView oldPriceView;
	TextView introView;
	TextView textView;
	TextView unitView;
	TextView ruleView;
	TextView endTimeView;
	ImageView buyView;
	ImageView fruitImageView;
	ImageView increaseView;
	ImageView reduceView;
	LinearLayout buyLayout;
	VideoView videoView;
	ProgressBar progressBar;
	ImageButton playButton;
	RelativeLayout itemBackground;
	/**
	 * adapter is the one field set at construction.
	 */
	final ProductListAdapter adapter;

	ProductViewHolder(ProductListAdapter adapter) {
		this.adapter = adapter;
	}
}
