/*
 * Reloads the unused-voucher list on pull to refresh. It stamps the header with the current date
 * and time, then posts the voucher list query. The reply goes to a VoucherListResponseHandler that
 * wraps this listener.
 */
package com.evberix.mobile.user.fragments;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.evberix.mobile.user.net.BingoRequests;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class UnusedVoucherRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final UnusedVoucherListFragment fragment;

    UnusedVoucherRefreshListener(UnusedVoucherListFragment voucherListFragment) {
        this.fragment = voucherListFragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(this.fragment.getActivity(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setRefreshingLabel(label);
        // voucherFilter fills the buycar slot of queryVoucherList, and the fragment's app config
        // supplies the profile that the auth fields come from.
        BingoRequests.queryVoucherList(this.fragment.getActivity(), this.fragment.application.getAppConfig(), VoucherPagerFragment.UNUSED_TAB, this.fragment.voucherFilter, "Api/Voucher/voucher_list", new VoucherListResponseHandler(this));
    }
}
