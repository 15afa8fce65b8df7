/*
 * Starts a pull-to-refresh of the return-goods list by querying the order's return info by
 * orderNo. The result is passed to a ReturnGoodsRefreshHandler that reaches the activity through
 * this listener.
 */
package com.evberix.mobile.user;

import android.widget.ListView;

import com.evberix.mobile.user.net.BingoRequests;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ReturnGoodsRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final ReturnGoodsListActivity activity;

    ReturnGoodsRefreshListener(ReturnGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        BingoRequests.queryOrderByNumber(activity, activity.app.getAppConfig(), activity.orderNo,
                "Api/AfterSale/get_return_info", new ReturnGoodsRefreshHandler(this));
    }

}
