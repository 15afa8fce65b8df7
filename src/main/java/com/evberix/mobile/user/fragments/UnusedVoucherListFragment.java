/*
 * Lists unused vouchers in a pull-to-refresh list, in one of two modes chosen by the "where"
 * argument. In browse mode a tap opens the voucher's details; in pick mode a tap returns the
 * chosen voucher to SelectedVoucherActivity. onAttach reads the mode and, when picking, takes the
 * current selection, filter and order total from the host activity. onCreateView builds the views
 * and starts the first refresh, whose reply fills vouchers and the adapter.
 */
package com.evberix.mobile.user.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.evberix.mobile.user.BingoApplication;
import com.evberix.mobile.user.R;
import com.evberix.mobile.user.SelectedVoucherActivity;
import com.evberix.mobile.user.adapter.VoucherAdapter;
import com.evberix.mobile.user.bean.Coupon;
import com.evberix.mobile.user.support.Navigator;
import com.evberix.mobile.user.support.UserConstants;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class UnusedVoucherListFragment extends Fragment implements AdapterView.OnItemClickListener {
    PullToRefreshListView pullToRefresh;
    BingoApplication application;
    VoucherAdapter adapter;
    List<Coupon> vouchers;
    int source;
    private SelectedVoucherActivity voucherActivity;
    /**
     * Id of the voucher already chosen; VoucherListResponseHandler marks it as selected after each
     * load.
     */
    String selectedTag;
    private View emptyView;
    String voucherFilter;
    /**
     * The order total that each voucher's minimum spend is checked against; it stays 0 outside
     * pick mode.
     */
    private float orderMoney;

    private void initViews(View view) {
        emptyView = view.findViewById(R.id.empty_view);
        pullToRefresh = (PullToRefreshListView) view.findViewById(R.id.coupon_list);
        pullToRefresh.getRefreshableView().setEmptyView(this.emptyView);
        pullToRefresh.getRefreshableView().setOnItemClickListener(this);
        pullToRefresh.setOnRefreshListener(new UnusedVoucherRefreshListener(this));
        adapter = new VoucherAdapter(this.getActivity(), source);
        pullToRefresh.getRefreshableView().setAdapter(adapter);
        // Loading starts right away, because setRefreshing inside resetList fires the refresh
        // listener.
        resetList();
    }

    public void resetList() {
        adapter.setEmpty(false);
        pullToRefresh.setRefreshing(false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The arguments must hold "where"; if the fragment has no arguments bundle, getArguments
        // returns null and this line throws.
        source = getArguments().getInt("where");
        if (source == UserConstants.pickVoucherState) {
            // The cast requires the host to be SelectedVoucherActivity in pick mode; any other
            // host throws ClassCastException.
            voucherActivity = (SelectedVoucherActivity) activity;
            selectedTag = voucherActivity.voucherId;
            voucherFilter = voucherActivity.buyCar;
            orderMoney = voucherActivity.totalPrice;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unused_voucher_list, null);
        application = (BingoApplication) this.getActivity().getApplicationContext();
        initViews(view);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
        // Browse mode reads the fragment's vouchers field and pick mode reads the adapter's list.
        // Both skip the header row with position minus one, so position 1 is voucher 0.
        if (source == UserConstants.browseVoucherState)
            Navigator.openVoucherDetail(getActivity(), this.vouchers.get(position - 1).getId());
        if (source == UserConstants.pickVoucherState) {
            // Rejects vouchers whose usemin exceeds the order total. A total of 50 against usemin
            // "80" shows a toast and returns nothing, while a total equal to usemin passes.
            if (orderMoney < Float.parseFloat(adapter.getVouchers().get(position - 1).getUsemin()))
                Navigator.showToast(this.getActivity(), "亲，您的消费金额不满" + this.adapter.getVouchers().get(position - 1).getUsemin() + "哦");
            else {
                adapter.selectById(adapter.getVouchers().get(position - 1).getId());
                // The result carries the voucher id, a label with the voucher's amount, and money
                // and usemin parsed to floats. Parsing throws if either string is not a number.
                Intent mIntent = new Intent();
                mIntent.putExtra("voucher_id", adapter.getVouchers().get(position - 1).getId());
                mIntent.putExtra("voucher_info", "減免" + adapter.getVouchers().get(position - 1).getMoney() + "元（代金券）");
                mIntent.putExtra("money", Float.parseFloat(adapter.getVouchers().get(position - 1).getMoney()));
                mIntent.putExtra("usemin", Float.parseFloat(adapter.getVouchers().get(position - 1).getUsemin()));
                this.getActivity().setResult(Activity.RESULT_OK, mIntent);
                this.getActivity().finish();
            }
        }
    }
}
