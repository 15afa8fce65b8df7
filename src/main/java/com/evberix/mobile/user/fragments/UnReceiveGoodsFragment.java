/*
 * Shows the user's orders that have not yet been received, in a pull-to-refresh list. It is the
 * hub that the helper classes in this package call back into. Views and the adapter are built once
 * in onCreateView, and each onResume triggers a refresh whose reply fills the adapter. Row buttons
 * set selectedOrder and then call showPayDialog or operateOrder. The reply to operateOrder reaches
 * OrderOperateCallback, which unlocks wholeLayout and reloads the list on success.
 */
package com.evberix.mobile.user.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.evberix.mobile.user.BingoApplication;
import com.evberix.mobile.user.R;
import com.evberix.mobile.user.adapter.UnreceivedOrderAdapter;
import com.evberix.mobile.user.bean.Order;
import com.evberix.mobile.user.support.Navigator;
import com.evberix.mobile.user.net.BingoRequests;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class UnReceiveGoodsFragment extends Fragment {

    BingoApplication application;
    PullToRefreshListView refreshLayout;
    ListView listView;
    UnreceivedOrderAdapter adapter;
    private View emptyView;
    RelativeLayout wholeLayout;
    /**
     * Set by OrderButtonClickListener just before any action; it is null until a button is tapped.
     */
    Order selectedOrder = null;

    /**
     * Clears the adapter's empty flag and scrolls to the top. setRefreshing(false) then starts a
     * refresh without scrolling, which fires OrderListRefreshListener and sends a new request.
     */
    final void resetList() {
        this.adapter.setEmpty(false);
        this.listView.setSelection(0);
        this.refreshLayout.setRefreshing(false);
    }

    private void initViews(View root) {
        this.emptyView = root.findViewById(R.id.empty_view);
        this.refreshLayout = (PullToRefreshListView) root.findViewById(R.id.un_receive_order_list);
        // The inner ListView; its positions include the header row, which is why the click
        // listener uses minus-one adapter indexing.
        this.listView = this.refreshLayout.getRefreshableView();
        this.listView.setEmptyView(this.emptyView);
        this.refreshLayout.setOnRefreshListener(new OrderListRefreshListener(this));
        this.adapter = new UnreceivedOrderAdapter(this.getActivity(), new OrderButtonClickListener(this));
        this.refreshLayout.getRefreshableView().setAdapter(this.adapter);
        this.wholeLayout = (RelativeLayout) root.findViewById(R.id.llWholeLayout);
    }

    void showPayDialog(Order order) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        builder.setItems(new String[]{"在线支付", "货到付款"}, new PayTypeDialogListener(this, order));
        builder.create().show();
    }

    final void operateOrder(String operation, Order order) {
        // Sends the operation name and the order id to the server. Callers disable wholeLayout
        // first, and the callback re-enables it.
        BingoRequests.orderOperate(this.getActivity(), this.application.getAppConfig(), order.getId(), operation, "Api/Order/order_operate", new OrderOperateCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_un_receive_goods, null);
        this.application = (BingoApplication) getActivity().getApplicationContext();
        this.initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resetList();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes any progress dialog still open from a hide request or a WeChat Pay request when
        // the fragment stops.
        Navigator.dismissProgress();
    }
}
