/*
 * Click handler for the buttons in the received-order list rows. It finds the visible row that
 * holds the clicked view and opens either the return-goods list or the appraisal screen for that
 * row's order number.
 */
package com.evberix.mobile.user.fragments;

import android.view.View;

import com.evberix.mobile.user.R;
import com.evberix.mobile.user.support.Navigator;

final class OrderItemClickListener implements View.OnClickListener {
    final ReceiveGoodsFragment fragment;

    OrderItemClickListener(ReceiveGoodsFragment receiveGoodsFragment) {
        this.fragment = receiveGoodsFragment;
    }

    @Override
    public void onClick(View view) {
        for(int position = this.fragment.listView.getFirstVisiblePosition(); position <= this.fragment.listView.getLastVisiblePosition(); ++position) {
            // The row child index is the position minus the first visible position. The orders
            // index is the position minus one, which skips the header row. The orders list must
            // already be filled by RefreshResponseHandler.
            if(view == this.fragment.listView.getChildAt(position - this.fragment.listView.getFirstVisiblePosition()).findViewById(R.id.order_operation)) {
                Navigator.openReturnGoodsList(this.fragment.getActivity(), fragment.orders.get(position - 1).getOrderno());
            } else if(view == this.fragment.listView.getChildAt(position - this.fragment.listView.getFirstVisiblePosition()).findViewById(R.id.order_status)) {
                Navigator.openAppraise(this.fragment.getActivity(), fragment.orders.get(position - 1).getOrderno());
            } else if(view == this.fragment.listView.getChildAt(position - this.fragment.listView.getFirstVisiblePosition()).findViewById(R.id.call)) {
                // the call button has no action
            }
        }

    }
}
