/*
 * On each pull-to-refresh gesture, labels the indicator with the current date and time, then
 * requests the appraise info for the activity's orderNo. AppraiseLoadCallback closes the refresh
 * when the reply arrives.
 */
package com.evberix.mobile.user;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.evberix.mobile.user.net.BingoRequests;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AppraiseRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final AppraiseActivity activity;

    AppraiseRefreshListener(AppraiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The flags give an abbreviated date plus time, shown while the list is refreshing.
        String label = DateUtils.formatDateTime(activity, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setRefreshingLabel(label);
        // A new callback is built per refresh, and each one holds this listener to reach the
        // activity.
        BingoRequests.queryOrderDetail(activity, activity.app.getAppConfig(),
                "Api/AfterSale/get_appraise_info", new AppraiseLoadCallback(this), activity.orderNo);
    }
}
