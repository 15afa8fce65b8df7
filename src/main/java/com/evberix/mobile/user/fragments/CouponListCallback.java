/*
 * Receives the reply to a coupon list request started by VoucherRefreshListener and loads the
 * coupons into that listener's fragment.
 */
package com.evberix.mobile.user.fragments;

import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.response.CouponListResponse;

import org.apache.http.Header;

class CouponListCallback implements ResponseCallback {
    final VoucherRefreshListener parent;

    CouponListCallback(VoucherRefreshListener refreshListener) {
        this.parent = refreshListener;
    }

    @Override
    public void onFailure(Header[] headers, ErrorResponse error) {
        // Ends the pull-to-refresh indicator on failure too, so the list is not left refreshing;
        // the vouchers already shown stay in place.
        this.parent.fragment.listView.onRefreshComplete();
    }

    @Override
    public void onSuccess(Header[] headers, Object result) {
        CouponListResponse response = (CouponListResponse)result;
        this.parent.fragment.listView.onRefreshComplete();
        // The fragment's vouchers field is overwritten before the check, so it may end up null. A
        // null or empty list clears the adapter by passing null.
        this.parent.fragment.vouchers = response.getData();
        if(this.parent.fragment.vouchers != null && !this.parent.fragment.vouchers.isEmpty()) {
            this.parent.fragment.voucherAdapter.setVouchers(this.parent.fragment.vouchers);
        } else {
            this.parent.fragment.voucherAdapter.setVouchers(null);
        }

    }
}
