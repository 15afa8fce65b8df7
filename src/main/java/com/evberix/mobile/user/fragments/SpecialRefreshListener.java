package com.evberix.mobile.user.fragments;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.evberix.mobile.user.net.BingoRequests;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

//精彩活动 刷新监听器
class SpecialRefreshListener implements OnRefreshListener<ListView> {
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshview) {
        // The refreshing label shows the current date and time, abbreviated.
        String label = DateUtils.formatDateTime(homeFragment.getActivity(),
                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        refreshview.getLoadingLayoutProxy().setRefreshingLabel(label);
        // Loads the special list for the app config's league id, and ProductLoadCallback handles
        // the result. This reads homeFragment.app, so onCreateView must have run first.
        BingoRequests.querySpecialList(homeFragment.getActivity(),
                homeFragment.app.getAppConfig(),
                homeFragment.app.getAppConfig().getLeague_id(),
                "Api/Product/special_list", new ProductLoadCallback(
                        homeFragment));
    }

    final HomeFragment homeFragment;

    SpecialRefreshListener(HomeFragment homefragment) {
        homeFragment = homefragment;
    }
}
