/*
 * Receives the result of the appraise-info query started by AppraiseRefreshListener. Either
 * outcome first ends the pull-to-refresh animation. Success hands the order detail to the list
 * adapter, and failure shows the server's error text. It reaches the activity through the
 * listener's field.
 */
package com.evberix.mobile.user;

import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.OrderDetailResponse;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.support.Navigator;

import org.apache.http.Header;

class AppraiseLoadCallback implements ResponseCallback {
    final AppraiseRefreshListener parent;

    AppraiseLoadCallback(AppraiseRefreshListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Header[] headers, Object responseBody) {
        // The refresh is closed before the data is checked, so the spinner stops even when no data
        // arrives.
        parent.activity.pullRefreshList.onRefreshComplete();
        OrderDetailResponse response = (OrderDetailResponse) responseBody;
        // Null data leaves the previous appraiseInfo and the adapter content unchanged.
        if (response.getData() != null) {
            parent.activity.appraiseInfo = response.getData();
            parent.activity.adapter.setOrder(parent.activity.appraiseInfo);
        }
    }

    @Override
    public void onFailure(Header[] headers, ErrorResponse errorResponse) {
        parent.activity.pullRefreshList.onRefreshComplete();
        Navigator.showToast(parent.activity, errorResponse.getData());
    }
}
