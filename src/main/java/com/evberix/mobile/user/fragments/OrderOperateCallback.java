/*
 * Handles the reply to an order operation (cancel, hide or changetype) sent through
 * UnReceiveGoodsFragment.operateOrder.
 */
package com.evberix.mobile.user.fragments;

import com.evberix.mobile.user.support.Navigator;
import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.response.StatusResponse;

import org.apache.http.Header;

class OrderOperateCallback implements ResponseCallback {
    final UnReceiveGoodsFragment fragment;

    OrderOperateCallback(UnReceiveGoodsFragment unReceiveGoodsFragment) {
        this.fragment = unReceiveGoodsFragment;
    }

    @Override
    public void onFailure(Header[] headers, ErrorResponse error) {
        // Both paths re-enable the layout that the caller disabled before sending the request.
        Navigator.setEnabledRecursive(this.fragment.wholeLayout, true);
        Navigator.showToast(this.fragment.getActivity(), "失败");
    }

    @Override
    public void onSuccess(Header[] headers, Object result) {
        Navigator.setEnabledRecursive(this.fragment.wholeLayout, true);
        StatusResponse response = (StatusResponse)result;
        // Only status "1" counts as success, which shows a toast and reloads the list through
        // resetList. Any other status only unlocks the layout.
        if(response.getStatus().equals("1")) {
            Navigator.showToast(this.fragment.getActivity(), "成功");
            this.fragment.resetList();
        }

    }
}
