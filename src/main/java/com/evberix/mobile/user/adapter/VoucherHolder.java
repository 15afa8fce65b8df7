/*
 * Caches the child views of one coupon row, looked up once when the row is inflated.
 */
package com.evberix.mobile.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class VoucherHolder {
	ImageView voucherImage;
	TextView titleView;
	TextView timeView;
	TextView descriptionView;
	private TextView unusedView;
	TextView selectedView;
	TextView costScoreView;
	
	VoucherHolder(VoucherAdapter parent) {
		
	}
}
