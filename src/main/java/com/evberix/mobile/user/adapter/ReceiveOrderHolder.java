/*
 * Caches the child views of one item_receive_order row, so ReceiveOrderAdapter looks them up only
 * once per inflated row.
 */
package com.evberix.mobile.user.adapter;

import android.widget.TextView;

import com.evberix.mobile.user.widget.ProductListView;

final class ReceiveOrderHolder {

	TextView orderNo;
	TextView orderTime;
	TextView orderStatus;
	TextView operation;
	TextView expenses;
	TextView total;
	TextView call;
	ProductListView productList;
	final ReceiveOrderAdapter adapter;
	
	ReceiveOrderHolder(ReceiveOrderAdapter adapter) {
		this.adapter = adapter;
	}
}
