/*
 * Shows orders as list rows with the order number, creation date, status label, delivery fee,
 * total, an optional delivery-man line and the order's products. setOrders swaps the list and sets
 * the empty flag that isEmpty reports, and setEmpty can change that flag later without a redraw.
 * getView fills rows from item_receive_order through a DeliveryOrderHolder, and the one click
 * listener passed in is attached to every row's call view.
 */
package com.evberix.mobile.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evberix.mobile.user.R;
import com.evberix.mobile.user.bean.Order;
import com.evberix.mobile.user.util.DateUtil;
import com.evberix.mobile.user.widget.ProductListView;

import java.util.List;

public class DeliveryOrderAdapter extends BaseAdapter {
	
	private View.OnClickListener clickListener;
	private Context context;
	private List<Order> orders;
	/**
	 * isEmpty returns this flag instead of checking the item count, so an AdapterView shows its
	 * empty view only while it is true. It becomes true after setOrders(null) and false for any
	 * non-null list, even one with no items.
	 */
	private boolean empty = false;
	private LayoutInflater inflater;
	
	public DeliveryOrderAdapter(Context context, View.OnClickListener clickListener) {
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
		// Does not call notifyDataSetChanged, so the attached view sees the new value only when it
		// next asks isEmpty.
		empty = isEmpty;
	}

	@Override
	public int getCount() {
		// A null list counts as 0 rows, so getView is not asked for any row until setOrders
		// supplies a list.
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
	public boolean isEmpty() {
		return empty;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DeliveryOrderHolder holder = null;
		// Views are looked up once per inflated row and kept in the holder tag, so recycled rows
		// skip the lookups.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.item_receive_order, null);
			holder = new DeliveryOrderHolder(this);
			holder.orderNo = (TextView)convertView.findViewById(R.id.order_no);
			holder.orderTime = (TextView)convertView.findViewById(R.id.order_time);
			holder.orderStatus = (TextView)convertView.findViewById(R.id.order_status);
			holder.operation = (TextView)convertView.findViewById(R.id.order_operation);
			holder.expenses = (TextView)convertView.findViewById(R.id.expenses);
			holder.total = (TextView)convertView.findViewById(R.id.total);
			holder.deliveryMan = (TextView)convertView.findViewById(R.id.delivery_man);
			holder.call = (TextView)convertView.findViewById(R.id.call);
			holder.deliveryLayout = (LinearLayout)convertView.findViewById(R.id.delivery_layout);
			holder.productList = (ProductListView)convertView.findViewById(R.id.order_list);
			convertView.setTag(holder);
		}else{
			holder = (DeliveryOrderHolder)convertView.getTag();
		}
		// Removes child views that a recycled row still holds from the order it showed before.
		holder.productList.removeAllViews();
		// INVISIBLE hides the operation view but keeps its space in the row.
		holder.operation.setVisibility(View.INVISIBLE);
		holder.call.setOnClickListener(clickListener);
		holder.orderNo.setText("定单编号:"+orders.get(position).getOrderno());
		// create_time holds seconds, and multiplying by 1000 gives milliseconds; for example,
		// "1500" becomes 1500000. A null or non-numeric value throws NumberFormatException.
		String timeStr = DateUtil.formatMillis((Long.parseLong(orders.get(position).getCreate_time()) * 1000), "yyyy-MM-dd");
		holder.orderTime.setText("下单时间:"+timeStr);
		// Maps opstatus codes to label text. Any other code clears the label. A null opstatus
		// throws NullPointerException.
		if (orders.get(position).getOpstatus().equals("0")) {
			holder.orderStatus.setText("待处理订单");
		} else if (orders.get(position).getOpstatus().equals("11")) {
			holder.orderStatus.setText("配单中");
		} else if (orders.get(position).getOpstatus().equals("1")) {
			holder.orderStatus.setText("送货中");
		} else if (orders.get(position).getOpstatus().equals("3")) {
			holder.orderStatus.setText("预售待发货");
		} else if (orders.get(position).getOpstatus().equals("2")) {
			holder.orderStatus.setText("已收货");
		} else if (orders.get(position).getOpstatus().equals("-1")) {
			holder.orderStatus.setText("已取消");
		} else {
			holder.orderStatus.setText("");
		}
		holder.expenses.setText("运费："+orders.get(position).getDelivery_fee()+"元");
		holder.total.setText("总计："+orders.get(position).getTotal_fee()+"元");
		// The delivery-man line appears only when the order has a deliveryman; otherwise GONE
		// removes its space.
		if (orders.get(position).getDeliveryman() != null) {
			holder.deliveryLayout.setVisibility(View.VISIBLE);
			holder.deliveryMan.setText("送货员:"+orders.get(position).getDeliveryman().getTitle());
		} else {
			holder.deliveryLayout.setVisibility(View.GONE);
		}
		
		// Products are drawn only when subject is non-null; the product view was emptied above in
		// both cases.
		if(orders.get(position).getSubject()!=null){
			holder.productList.setVisibility(View.VISIBLE);
			holder.productList.addOrder(orders.get(position));
		}else{
			holder.productList.setVisibility(View.GONE);
		}
		return convertView;
	}
}
