/*
 * Caches the child views of one rating row so that getView does not look them up again. Only the
 * fields for that row's type are filled, and the constructor stores nothing.
 */
package com.evberix.mobile.user.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evberix.mobile.user.widget.CircleImageView;

final class AppraiseHolder {
	CircleImageView deliveryManImg;
	TextView deliveryManName;
	TextView dispatchNum;
	TextView titleView;
	TextView complainView;
	RatingBar speedBar;
	RatingBar serviceBar;
	
	ImageView fruitImg;
	ImageView praiseView;
	TextView fruitName;
	TextView fruitNum;
	
	
	AppraiseHolder(AppraiseAdapter parent){
		
	}
}
