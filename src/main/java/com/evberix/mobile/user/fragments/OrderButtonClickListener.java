/*
 * Shared click handler for the action buttons in each row of the unreceived-order list. It finds
 * the visible row that owns the clicked view and records that row's order as the fragment's
 * selectedOrder. The first button opens address editing. The second either asks to cancel or
 * offers payment, depending on its label. The fourth hides the order through operateOrder.
 */
package com.evberix.mobile.user.fragments;

import android.view.View;
import android.widget.TextView;

import com.evberix.mobile.user.R;
import com.evberix.mobile.user.support.Navigator;

final class OrderButtonClickListener implements View.OnClickListener {
    final UnReceiveGoodsFragment fragment;

    OrderButtonClickListener(UnReceiveGoodsFragment unReceiveGoodsFragment) {
        this.fragment = unReceiveGoodsFragment;
    }

    @Override
    public void onClick(View view) {
        // Scans only the visible rows. getChildAt takes an index relative to the first visible
        // position, so positions 3 to 7 map to children 0 to 4.
        for(int position = this.fragment.listView.getFirstVisiblePosition(); position <= this.fragment.listView.getLastVisiblePosition(); ++position) {
            if(view == this.fragment.listView.getChildAt(position - this.fragment.listView.getFirstVisiblePosition()).findViewById(R.id.order_operation1)) {
                // The adapter index is the list position minus one, which skips the list's leading
                // header row; position 3 selects order 2.
                this.fragment.selectedOrder = this.fragment.adapter.getOrders().get(position - 1);
                Navigator.openModifyOrderAddress(this.fragment.getActivity(), this.fragment.selectedOrder);
            }

            if(view == this.fragment.listView.getChildAt(position - this.fragment.listView.getFirstVisiblePosition()).findViewById(R.id.order_operation2)) {
                this.fragment.selectedOrder = this.fragment.adapter.getOrders().get(position - 1);
                TextView textView = (TextView) view;
                // Branches on the button text: "取消订单" (cancel order) shows a confirm dialog and
                // "去付款" (go pay) opens the pay-type choice. Any other text does nothing.
                if(textView.getText().toString().equals("取消订单")) {
                    Navigator.showConfirmDialog(this.fragment.getActivity(), "提示", "是否取消订单", new CancelConfirmListener(this), new CancelDismissListener(this));
                } else if(textView.getText().toString().equals("去付款")) {
                    this.fragment.showPayDialog(this.fragment.selectedOrder);
                }
            }

            if(view == this.fragment.listView.getChildAt(position - this.fragment.listView.getFirstVisiblePosition()).findViewById(R.id.order_operation4)) {
                this.fragment.selectedOrder = this.fragment.adapter.getOrders().get(position - 1);
                // The progress dialog shows and the layout locks before the hide request is sent;
                // OrderOperateCallback unlocks the layout when the reply arrives.
                Navigator.showProgress(this.fragment.getActivity(), "请稍后...");
                Navigator.setEnabledRecursive(this.fragment.wholeLayout, false);
                this.fragment.operateOrder("hide", this.fragment.selectedOrder);
            }
        }

    }
}
