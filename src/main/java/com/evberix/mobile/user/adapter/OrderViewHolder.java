/*
 * Holds the views of one order row. It has no methods, so every field except adapter starts null
 * and is set from outside.
 */
package com.evberix.mobile.user.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evberix.mobile.user.widget.ProductListView;

/**
 * Caches the views of one unreceived-order row.
 */
final class OrderViewHolder {

	TextView orderNoView;
	TextView orderTimeView;
	TextView receiveTimeView;
	TextView orderStatusView;
	TextView expensesView;
	TextView totalView;
	TextView orderOperation1View;
	TextView orderOperation2View;
	TextView orderOperation4View;
	TextView activityNameView;
	TextView totalLabelView;
	LinearLayout deliveryLayout;
	LinearLayout operationLayout;
	RelativeLayout activityLayout;
	/**
	 * orderListView is a ProductListView nested inside the row, not a plain view.
	 */
	ProductListView orderListView;
	/**
	 * adapter is fixed at construction and links the cached row back to its
	 * UnreceivedOrderAdapter.
	 */
	final UnreceivedOrderAdapter adapter;

	OrderViewHolder(UnreceivedOrderAdapter adapter) {
		this.adapter = adapter;
	}
}
