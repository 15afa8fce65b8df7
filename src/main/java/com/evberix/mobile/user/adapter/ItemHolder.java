/*
 * Groups two icon views and two text views so that one row can keep them together.
 */
package com.evberix.mobile.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemHolder {
	
	ImageView leftIcon;
	ImageView rightIcon;
	TextView titleView;
	TextView subtitleView;
	
	ItemHolder(AddPriceAdapter parent){
		
	}
	
}
