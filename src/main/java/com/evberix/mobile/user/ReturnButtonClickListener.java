package com.evberix.mobile.user;

import android.view.View;

import com.evberix.mobile.user.net.BingoRequests;
import com.evberix.mobile.user.support.Navigator;

/**
 * One listener is shared by every row's return button. It finds which visible row holds the
 * clicked view, then opens the return form or queries the return status, depending on whether that
 * item is already returned.
 */
final class ReturnButtonClickListener implements View.OnClickListener {

    final ReturnGoodsListActivity activity;

    ReturnButtonClickListener(ReturnGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int firstVisible = activity.listView.getFirstVisiblePosition();
        int lastVisible = activity.listView
                .getLastVisiblePosition();
        // Only the rows on screen are checked, since getChildAt covers just the visible children.
        for (int i = firstVisible; i <= lastVisible; i++) {
            // Child index = list position minus first visible position. For example, with first
            // visible 3 and i = 5, the view is child 2.
            View itemLayout = activity.listView.getChildAt(i
                    - activity.listView.getFirstVisiblePosition());
            if (v == itemLayout
                    .findViewById(R.id.return_goods)) {
                // List positions are one ahead of the adapter's item indices, so position 5 reads
                // item 4.
                if (activity.returnGoodsAdapter.getItems().get(i - 1)
                        .getIs_return() == 0) {
                    Navigator.openReturnGoods(activity, activity.orderId,
                            activity.returnGoodsAdapter.getItems().get(i - 1)
                                    .getId());
                } else {
                    Navigator.showProgress(activity, "请稍后...");
                    BingoRequests.queryReturnStatus(activity, activity.app.getAppConfig(),
                            activity.orderId,
                            activity.returnGoodsAdapter.getItems().get(i - 1)
                                    .getId(),
                            "Api/AfterSale/get_return_status",
                            new ReturnStatusHandler(activity));
                }
            }
        }
    }

}
