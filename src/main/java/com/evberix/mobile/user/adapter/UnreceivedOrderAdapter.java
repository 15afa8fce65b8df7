/*
 * Renders each order as a card that ignores ListView item clicks. A card shows the order number,
 * the order date, the fee, the total, an optional activity remark, an optional expected shipping
 * time, an embedded product list and a status badge with operation buttons. getView reuses one
 * OrderViewHolder per row and sets the status text and the visibility of the delivery, operation
 * and fourth-button areas from the pay type, pay status, opstatus and refund status. One click
 * listener from the constructor serves all three operation buttons. setOrders, removeOrder and
 * setEmpty maintain the flag that isEmpty returns.
 */
package com.evberix.mobile.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evberix.mobile.user.R;
import com.evberix.mobile.user.bean.Order;
import com.evberix.mobile.user.util.DateUtil;
import com.evberix.mobile.user.widget.ProductListView;

import java.util.List;

public class UnreceivedOrderAdapter extends BaseAdapter {

    /**
     * Kept apart from getCount: an empty but non-null list leaves this false.
     */
    private boolean empty = false;

    private Context context;
    private LayoutInflater inflater;
    private List<Order> orders;
    /**
     * Shared by the first, second and fourth operation buttons of every card, and it receives only
     * the clicked view.
     */
    private View.OnClickListener clickListener;

    public UnreceivedOrderAdapter(Context context, View.OnClickListener clickListener) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.clickListener = clickListener;
    }

    public List<Order> getOrders() {
        return orders;
    }

    /**
     * Removes the item from the caller's list in place, so the position must be in range and the
     * list must be mutable. Removing index 0 from a one-order list sets the empty flag.
     */
    public void removeOrder(int position) {
        this.orders.remove(position);
        if (this.orders == null || this.orders.isEmpty()) {
            this.empty = true;
        } else {
            this.empty = false;
        }
        notifyDataSetChanged();
    }

    /**
     * A null list sets the empty flag. An empty list clears it, even though getCount then returns
     * 0.
     */
    public void setOrders(List<Order> orders) {
        this.orders = orders;
        if (this.orders == null) {
            this.empty = true;
        } else {
            this.empty = false;
        }
        notifyDataSetChanged();
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    @Override
    public int getCount() {
        return (orders != null) ? orders.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return (orders != null) ? orders.get(position) : orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row returns false, so cards react only through their buttons.
        return false;
    }

    @Override
    public boolean isEmpty() {
        return this.empty;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        OrderViewHolder holder;
        // The ListView calls this only while getCount is positive, so orders is non-null here.
        Order order = orders.get(position);
        if (view == null) {
            holder = new OrderViewHolder(this);
            view = inflater.inflate(R.layout.item_common_unreceive_order,
                    null);
            holder.orderNoView = (TextView) view.findViewById(R.id.order_no);
            holder.orderTimeView = (TextView) view.findViewById(R.id.order_time);
            holder.receiveTimeView = (TextView) view.findViewById(R.id.receive_time);
            holder.orderStatusView = (TextView) view.findViewById(R.id.order_status);
            holder.expensesView = (TextView) view.findViewById(R.id.expenses);
            holder.totalView = (TextView) view.findViewById(R.id.total);
            holder.orderOperation1View = (TextView) view.findViewById(R.id.order_operation1);
            holder.orderOperation2View = (TextView) view.findViewById(R.id.order_operation2);
            holder.orderOperation4View = (TextView) view.findViewById(R.id.order_operation4);
            holder.activityNameView = (TextView) view.findViewById(R.id.activity_name);
            holder.totalLabelView = (TextView) view.findViewById(R.id.total_label);

            holder.deliveryLayout = (LinearLayout) view.findViewById(R.id.delivery_layout);
            holder.activityLayout = (RelativeLayout) view.findViewById(R.id.activity_layout);
            holder.operationLayout = (LinearLayout) view.findViewById(R.id.operation_layout);
            holder.orderListView = (ProductListView) view.findViewById(R.id.order_list);
            view.setTag(holder);
        } else {
            holder = (OrderViewHolder) view.getTag();
        }

        // The product sub-views are cleared first, or a recycled card would keep the previous
        // order's products next to this one's.
        holder.orderListView.removeAllViews();
        if (order.getSubject() != null) {
            holder.orderListView.setVisibility(View.VISIBLE);
            holder.orderListView.addOrder(order);
        } else {
            holder.orderListView.setVisibility(View.GONE);
        }

        // getCreate_time must be a decimal count of seconds since the epoch, or parsing throws,
        // and multiplying by 1000 turns it into milliseconds.
        String createTime = DateUtil.formatMillis(
                Long.parseLong(order.getCreate_time()) * 1000,
                "yyyy-MM-dd");
        holder.orderNoView.setText("订单编号：" + order.getOrderno());
        holder.orderTimeView.setText("下单时间："
                + createTime);
        holder.expensesView.setText("运费：" + order.getDelivery_fee() + "元");
        // The fee, total and label colours are reset on every bind because the cancelled branch
        // greys them, and a recycled cancelled card would otherwise pass on grey text.
        holder.expensesView.setTextColor(context.getResources().getColor(
                R.color.gray_txt));
        holder.totalView.setText(order.getTotal_fee() + "元");
        holder.totalLabelView.setTextColor(context.getResources().getColor(
                R.color.gray_txt));
        holder.totalView.setTextColor(context.getResources().getColor(
                R.color.red));

        // Only the first element of the remark array is shown, so a non-null array needs at least
        // one element.
        if (order.getActivity_remark() != null) {
            holder.activityLayout.setVisibility(View.VISIBLE);
            holder.activityNameView.setText(order.getActivity_remark()[0]);
        } else {
            holder.activityLayout.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty treats null and "" alike, so both hide the expected shipping time.
        if (!TextUtils.isEmpty(order.getReciveTime())) {
            holder.receiveTimeView.setVisibility(View.VISIBLE);
            holder.receiveTimeView.setText("预计发货时间："
                    + order.getReciveTime());
        } else {
            holder.receiveTimeView.setVisibility(View.GONE);
        }

        // The order number colour is reset for the same reason as the fee colours: the cancelled
        // case greys it.
        holder.orderNoView.setTextColor(context.getResources().getColor(
                R.color.green_txt));
        // 判断支付状态
        if (!order.getPay_type().equals("0") && order.getPay_status().equals("0")
                && !order.getOpstatus().equals("-1")) {// 未付款
            // Reached when the pay type is not "0", the pay status is "0" and opstatus is not
            // "-1". For example, pay type "1", pay status "0" and opstatus "0" is shown as unpaid,
            // not as processing. getPay_type, getPay_status and getOpstatus must be non-null,
            // because equals is called on them.
            holder.orderStatusView.setText("未付款");
            holder.orderStatusView
                    .setBackgroundColor(Color.RED);
            holder.orderOperation1View.setText("修改订单");
            holder.orderOperation2View.setText("去付款");
            holder.orderOperation2View.setVisibility(View.VISIBLE);
            holder.deliveryLayout.setVisibility(View.GONE);
            holder.orderOperation4View.setVisibility(View.GONE);
            holder.operationLayout.setVisibility(View.VISIBLE);
        } else if (order.getPay_status().equals("1") && order.getOpstatus().equals("-1")) {
            holder.orderOperation4View.setVisibility(View.GONE);
            holder.operationLayout.setVisibility(View.GONE);
            holder.deliveryLayout.setVisibility(View.GONE);
            if (order.getRefund_status() == 0) { //退款失败
                holder.orderStatusView.setText("退款失败");
                holder.orderStatusView.setBackgroundColor(context.getResources().getColor(R.color.orange));
            } else if (order.getRefund_status() == 1 || order.getRefund_status() == 3) { // 已退款
                holder.orderStatusView.setText("已退款");
                holder.orderStatusView.setBackgroundColor(context.getResources().getColor(R.color.black));
            } else { //退款中
                holder.orderStatusView.setText("退款中");
                holder.orderStatusView.setBackgroundColor(context.getResources().getColor(R.color.orange));
            }
        } else {
            holder.orderOperation1View.setText("修改订单");
            holder.orderOperation2View.setText("取消订单");
            // Opstatus "0" and "3" show the operation area without delivery details. Opstatus "1"
            // additionally shows the delivery area.
            if (order.getOpstatus().equals("0")) {
                holder.orderStatusView.setText("正在处理");
                holder.orderStatusView
                        .setBackgroundColor(context.getResources().getColor(
                                R.color.orange));
                holder.deliveryLayout.setVisibility(View.GONE);
                holder.orderOperation4View.setVisibility(View.GONE);
                holder.operationLayout.setVisibility(View.VISIBLE);
            } else if (order.getOpstatus().equals("1")) {
                holder.orderStatusView.setText("正在派送");
                holder.orderStatusView.setBackgroundColor(context.getResources().getColor(R.color.orange));
                holder.deliveryLayout.setVisibility(View.VISIBLE);
                holder.orderOperation4View.setVisibility(View.GONE);
                holder.operationLayout.setVisibility(View.VISIBLE);
            } else if (order.getOpstatus().equals("-1")) {
                holder.orderNoView.setTextColor(context.getResources()
                        .getColor(R.color.gray_hint_txt));
                holder.orderStatusView.setText("订单已取消");
                holder.orderStatusView.setBackgroundColor(context.getResources()
                        .getColor(R.color.light_black));
                holder.totalView.setTextColor(context.getResources().getColor(
                        R.color.gray_hint_txt));
                holder.expensesView.setTextColor(context.getResources().getColor(
                        R.color.gray_hint_txt));
                holder.totalLabelView.setTextColor(context.getResources().getColor(
                        R.color.gray_hint_txt));
                holder.orderOperation4View.setVisibility(View.VISIBLE);
                holder.operationLayout.setVisibility(View.GONE);
                holder.deliveryLayout.setVisibility(View.GONE);
            } else if (order.getOpstatus().equals("3")) {
                holder.orderStatusView.setText("团购等待发货");
                holder.orderStatusView.setBackgroundColor(context.getResources().getColor(
                        R.color.orange));
                holder.deliveryLayout.setVisibility(View.GONE);
                holder.orderOperation4View.setVisibility(View.GONE);
                holder.operationLayout.setVisibility(View.VISIBLE);
            }
        }

        // Listeners are attached on every bind, so each recycled button keeps pointing to the
        // shared handler.
        holder.orderOperation1View.setOnClickListener(clickListener);

        holder.orderOperation2View.setOnClickListener(clickListener);

        holder.orderOperation4View.setOnClickListener(clickListener);

        return view;
    }

}
