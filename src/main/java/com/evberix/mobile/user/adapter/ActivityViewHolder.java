package com.evberix.mobile.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the views of one activity row: running header, waiting header or product.
 */
final class ActivityViewHolder {

	TextView activityTitleView;
	TextView activityWaitTitleView;
	TextView beginTimeView;
	TextView hourView;
	TextView minuteView;
	TextView secondView;
	TextView titleView;
	TextView oldPriceView;
	TextView nowPriceView;
	TextView countView;
	TextView leaveView;
	ImageView robView;
	ImageView fruitImgView;
	final ActivityProductAdapter adapter;

	ActivityViewHolder(ActivityProductAdapter adapter) {
		this.adapter = adapter;
	}
}
