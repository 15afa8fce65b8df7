/*
 * Shows received orders with the order number, creation date, fees, products and an evaluate
 * control whose state follows is_appraise. setOrders swaps the list and sets the empty flag that
 * isEmpty returns. Rows come from item_receive_order through a ReceiveOrderHolder. The single
 * click listener given to the constructor is attached to each row's operation, call and status
 * views, so one handler receives taps from all three.
 */
package com.evberix.mobile.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evberix.mobile.user.R;
import com.evberix.mobile.user.bean.Order;
import com.evberix.mobile.user.util.DateUtil;
import com.evberix.mobile.user.widget.ProductListView;

import java.util.List;

public class ReceiveOrderAdapter extends BaseAdapter {
	
	private View.OnClickListener clickListener;
	private Context context;
	private List<Order> orders;
	private LayoutInflater inflater;
	/**
	 * isEmpty returns this flag. It is true after setOrders(null) or setEmpty(true), and false for
	 * any non-null list, including one with no items.
	 */
	private boolean empty = false;
	
	public ReceiveOrderAdapter(Context context, View.OnClickListener clickListener) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.clickListener = clickListener;
	}
	
	public List<Order> getOrders() {
		return orders;
	}

	public void setOrders(List<Order> orders) {
		this.orders = orders;
		if (this.orders == null) {
			empty = true;
		} else {
			empty = false;
		}
		notifyDataSetChanged();
	}
	
	public void setEmpty(boolean isEmpty) {
		empty = isEmpty;
	}

	@Override
	public int getCount() {
		return orders != null ? orders.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return orders != null ? orders.get(position) : orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean isEnabled(int position) {
		// Every row is disabled as a list item, so taps reach only the child views that get the
		// listener in getView.
		return false;
	}
	
	@Override
	public boolean isEmpty() {
		return empty;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReceiveOrderHolder holder = null;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.item_receive_order, null);
			holder = new ReceiveOrderHolder(this);
			holder.orderNo = (TextView)convertView.findViewById(R.id.order_no);
			holder.orderTime = (TextView)convertView.findViewById(R.id.order_time);
			holder.orderStatus = (TextView)convertView.findViewById(R.id.order_status);
			holder.operation = (TextView)convertView.findViewById(R.id.order_operation);
			holder.expenses = (TextView)convertView.findViewById(R.id.expenses);
			holder.total = (TextView)convertView.findViewById(R.id.total);
			holder.call = (TextView)convertView.findViewById(R.id.call);
			holder.productList = (ProductListView)convertView.findViewById(R.id.order_list);
			convertView.setTag(holder);
		}else{
			holder = (ReceiveOrderHolder)convertView.getTag();
		}
		// Clears product views that a recycled row still holds from its previous order.
		holder.productList.removeAllViews();
		// Operation text is set on every bind. This adapter never touches the delivery_man or
		// delivery_layout views of the shared layout.
		holder.operation.setText("退货换货");
		holder.operation.setOnClickListener(clickListener);
		holder.call.setOnClickListener(clickListener);
		holder.orderStatus.setOnClickListener(clickListener);
		
		// An is_appraise of "0" makes the status view a tappable evaluate button. Any other value
		// marks it as already evaluated and disables it, so the listener set above does not fire.
		// A null is_appraise throws NullPointerException.
		if (orders.get(position).getIs_appraise().equals("0")) {
			holder.orderStatus.setText("评价");
			holder.orderStatus.setEnabled(true);
		} else {
			holder.orderStatus.setText("已评价");
			holder.orderStatus.setEnabled(false);
		}
		
		holder.orderNo.setText("定单编号:"+orders.get(position).getOrderno());
		// create_time is in seconds and is scaled to milliseconds before formatting as yyyy-MM-dd.
		String timeStr = DateUtil.formatMillis((Long.parseLong(orders.get(position).getCreate_time()) * 1000), "yyyy-MM-dd");
		holder.orderTime.setText("下单时间:"+timeStr);
		holder.expenses.setText("运费："+orders.get(position).getDelivery_fee()+"元");
		holder.total.setText("总计："+orders.get(position).getTotal_fee()+"元");
		if(orders.get(position).getSubject()!=null){
			holder.productList.setVisibility(View.VISIBLE);
			holder.productList.addOrder(orders.get(position));
		}else{
			holder.productList.setVisibility(View.GONE);
		}
		return convertView;
	}
}
