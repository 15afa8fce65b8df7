/*
 * Fills UnusedVoucherListFragment with a coupon list reply, reaching the fragment through its
 * refresh listener.
 */
package com.evberix.mobile.user.fragments;

import com.evberix.mobile.user.support.UserConstants;
import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.response.CouponListResponse;

import org.apache.http.Header;

class VoucherListResponseHandler implements ResponseCallback {
    final UnusedVoucherRefreshListener listener;

    VoucherListResponseHandler(UnusedVoucherRefreshListener refreshListener) {
        this.listener = refreshListener;
    }

    @Override
    public void onFailure(Header[] headers, ErrorResponse error) {
        // Ends the refresh on failure; the vouchers already shown stay in place.
        this.listener.fragment.pullToRefresh.onRefreshComplete();
    }

    @Override
    public void onSuccess(Header[] headers, Object result) {
        CouponListResponse response = (CouponListResponse)result;
        this.listener.fragment.pullToRefresh.onRefreshComplete();
        // The fragment's vouchers field is replaced even when the data is null, and browse-mode
        // clicks read that field.
        this.listener.fragment.vouchers = response.getData();
        if(this.listener.fragment.vouchers != null && !this.listener.fragment.vouchers.isEmpty()) {
            this.listener.fragment.adapter.setVouchers(this.listener.fragment.vouchers);
            // In pick mode the previously chosen voucher id is marked again after every load, so
            // the selection survives a refresh.
            if(this.listener.fragment.source == UserConstants.pickVoucherState) {
                this.listener.fragment.adapter.selectById(this.listener.fragment.selectedTag);
            }
        } else {
            this.listener.fragment.adapter.setVouchers(null);
        }

    }
}
