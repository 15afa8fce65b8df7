/*
 * Holds the child views of one item_receive_order row for DeliveryOrderAdapter, so getView finds
 * them once per inflated row and reuses them when the row is recycled.
 */
package com.evberix.mobile.user.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.evberix.mobile.user.widget.ProductListView;

final class DeliveryOrderHolder {

	TextView orderNo;
	TextView orderTime;
	TextView orderStatus;
	TextView operation;
	TextView expenses;
	TextView total;
	TextView deliveryMan;
	TextView call;
	ProductListView productList;
	LinearLayout deliveryLayout;
	final DeliveryOrderAdapter adapter;
	
	DeliveryOrderHolder(DeliveryOrderAdapter adapter) {
		this.adapter = adapter;
	}
}
