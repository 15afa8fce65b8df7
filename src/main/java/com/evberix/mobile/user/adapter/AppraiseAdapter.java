/*
 * Builds the rating screen for one order. An optional first row shows the delivery person with
 * speed and service rating bars and a complaint link, and one row follows for each product, with a
 * praise button. Rows are read from the OrderDetail passed to setOrder. getItemViewType and
 * getViewTypeCount keep the two row layouts in separate recycling pools. Clicks and rating changes
 * go to the two listeners given to the constructor. isEmpty reports the flag set by setEmpty, not
 * the row count.
 */
package com.evberix.mobile.user.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evberix.mobile.user.R;
import com.evberix.mobile.user.bean.OrderDetail;
import com.evberix.mobile.user.widget.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class AppraiseAdapter extends BaseAdapter {
	
	private OrderDetail order;
	private Context context;
	
	private View.OnClickListener clickListener;
	
	private RatingBar.OnRatingBarChangeListener ratingListener;
	/**
	 * The single shared ImageLoader instance loads both the delivery person's photo and the
	 * product thumbnails.
	 */
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions;
	
	private boolean empty;
	
	private static final int TYPE_DELIVERY_MAN = 0;
	private static final int TYPE_PRODUCT = 1;
	
	public AppraiseAdapter(Context context, View.OnClickListener clickListener, RatingBar.OnRatingBarChangeListener ratingListener) {
		this.context = context;
		this.clickListener = clickListener;
		this.ratingListener = ratingListener;
		// The loading, empty-URI and failure states all show the red colour resource. Images are
		// cached in memory and on disk, and are decoded as RGB_565, which uses two bytes per
		// pixel.
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.color.red)
		.showImageForEmptyUri(R.color.red)
		.showImageOnFail(R.color.red).cacheInMemory(true)
		.cacheOnDisc(true).considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565).build();
	}
	
	public OrderDetail getOrder() {
		return order;
	}

	public void setOrder(OrderDetail order) {
		this.order = order;
		// Replacing the order redraws every row, because getCount and the row types both come from
		// it.
		notifyDataSetChanged();
	}

	/**
	 * This only changes what isEmpty returns and requests no redraw.
	 */
	public void setEmpty(boolean empty) {
		this.empty = empty;
	}

	@Override
	public int getCount() {
		// With a delivery person and 3 products the count is 4: row 0 is the delivery person and
		// rows 1 to 3 are products. With no delivery person it is the product count, and with no
		// order it is 0.
		int count = 0;
		
		if(order != null) {
			if(order.getDeliveryman() != null && order.getProduct() != null) {
				count = order.getProduct().size() + 1;
			} else if(order.getDeliveryman() != null){
				count = 1;
			} else if(order.getProduct() != null) {
				count = order.getProduct().size();
			}
		}
		
		return count;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {
		int viewType = TYPE_DELIVERY_MAN;
		
		// This reads order without a null check, so it relies on setOrder having been called. The
		// split matches getCount: position 0 is the delivery person row only when one exists, and
		// every other row is a product.
		if(order.getDeliveryman() != null && order.getProduct() != null) {
			if(position == 0) {
				viewType = TYPE_DELIVERY_MAN;
			} else {
				viewType = TYPE_PRODUCT;
			}
		} else if(order.getDeliveryman() != null){
			viewType = TYPE_DELIVERY_MAN;
		} else {
			viewType = TYPE_PRODUCT;
		}
		
		return viewType;
	}
	
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AppraiseHolder holder;
		int viewType;
		
		System.out.println(position);		
		viewType = getItemViewType(position);
		
		// A new holder is filled only with the views for its row type, and the other type's fields
		// stay null. Recycled rows come back in the same type's pool, so the right fields are
		// present.
		if(convertView == null) {
			holder = new AppraiseHolder(this);
			
			switch(viewType) {
			case TYPE_DELIVERY_MAN :
				convertView = LayoutInflater.from(context).inflate(R.layout.item_appraise_delivery_man, null);
				
				holder.deliveryManName = (TextView) convertView.findViewById(R.id.delivery_man_name);
				holder.dispatchNum = (TextView) convertView.findViewById(R.id.dispatch_num);
				holder.titleView = (TextView) convertView.findViewById(R.id.title);
				holder.complainView = (TextView) convertView.findViewById(R.id.complain);
				holder.speedBar = (RatingBar) convertView.findViewById(R.id.speed);
				holder.serviceBar = (RatingBar) convertView.findViewById(R.id.service);
				holder.deliveryManImg = (CircleImageView) convertView.findViewById(R.id.delivery_man_img);
				
				break;
			
			case TYPE_PRODUCT :
				convertView = LayoutInflater.from(context).inflate(R.layout.item_return_fruit, null);
				
				holder.fruitImg = (ImageView) convertView.findViewById(R.id.img);
				holder.praiseView = (ImageView) convertView.findViewById(R.id.praise);
				holder.fruitName = (TextView) convertView.findViewById(R.id.fruit_name);
				holder.fruitNum = (TextView) convertView.findViewById(R.id.fruit_num);
				
				break;
			}
			
			// The holder is stored as the tag so that recycled rows can skip the findViewById
			// lookups.
			convertView.setTag(holder);
		} else {
			holder = (AppraiseHolder) convertView.getTag();
		}
		
		switch(viewType) {
		
		case TYPE_DELIVERY_MAN :
			
			imageLoader.displayImage(order.getDeliveryman().getImg(), holder.deliveryManImg, displayOptions);
			holder.deliveryManName.setText("送货员：" + order.getDeliveryman().getTitle());
			holder.dispatchNum.setText("为你配送：" + order.getDeliveryman().getDispatching());
			holder.titleView.setText("HI，我是" + order.getDeliveryman().getTitle() + "，很高兴这次为你服务，请为我的服务评分.");
			// The same click listener and rating listener are attached to every delivery person
			// row that is bound.
			holder.complainView.setOnClickListener(clickListener);
			holder.speedBar.setRating(order.getDeliveryman().getSpeed());
			holder.serviceBar.setRating(order.getDeliveryman().getService());
			holder.speedBar.setOnRatingBarChangeListener(ratingListener);
			holder.serviceBar.setOnRatingBarChangeListener(ratingListener);
			
			break;
			
		case TYPE_PRODUCT :
			// the delivery man row comes first, so product rows are shifted by one
			if(order.getDeliveryman() != null) {
				position --;
			}
			
			// Example: with a delivery person present, list position 2 becomes index 1 and shows
			// the second product.
			imageLoader.displayImage(order.getProduct().get(position).getThu_img(), holder.fruitImg, displayOptions);
			holder.praiseView.setOnClickListener(clickListener);
			holder.fruitName.setText(order.getProduct().get(position).getTitle());
			holder.fruitNum.setText("x" + order.getProduct().get(position).getNum());
			
			break;
		}
		
		return convertView;
	}
	
	@Override
	public boolean isEmpty() {
		// The list's empty view follows this flag, even when rows exist.
		return empty;
	}

}
