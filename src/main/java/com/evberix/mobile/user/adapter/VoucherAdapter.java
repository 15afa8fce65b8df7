/*
 * Shows coupons as rows, each with an image, a title, an expiry date and a spend-and-discount
 * rule, plus the extras that depend on the mode. setVouchers replaces the list and sets the empty
 * flag from whether the list is null. setEmpty can override that flag without a redraw. isEmpty
 * reports the flag rather than the row count. selectById updates the selection flags on the
 * coupons themselves and then redraws.
 */
package com.evberix.mobile.user.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evberix.mobile.user.R;
import com.evberix.mobile.user.bean.Coupon;
import com.evberix.mobile.user.support.UserConstants;
import com.evberix.mobile.user.util.DateUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Lists coupons. mode is set only in the constructor: browseVoucherState adds a minimum-spend badge, and
 * pickVoucherState shows the selection marker.
 */
public class VoucherAdapter extends BaseAdapter {
	
	private Context context;
	private List<Coupon> vouchers;
	private LayoutInflater inflater;
	private int mode;
	/**
	 * Starts false, so the list does not show its empty view before any coupons are set.
	 */
	private boolean empty = false;
	
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions;
	
	public VoucherAdapter(Context context, int mode) {
		this.context = context;
		this.mode = mode;
		inflater = LayoutInflater.from(context);
		// The loading, empty-URI and failure states all show the red colour resource. Images are
		// cached in memory and on disk as RGB_565.
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.color.red)
		.showImageForEmptyUri(R.color.red)
		.showImageOnFail(R.color.red).cacheInMemory(true)
		.cacheOnDisc(true).considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565).build();
	}
	
	
	public List<Coupon> getVouchers() {
		return vouchers;
	}
	
	
	public void selectById(String id) {
		
		// This needs setVouchers to have been given a list. Every coupon whose id equals the
		// argument is selected and all others are cleared, so an id that is not in the list clears
		// every selection. Concatenating with an empty string turns a null id into the text null.
		for (int i = 0; i < vouchers.size(); i++) {
			if (vouchers.get(i).getId().equals(""+id)) {
				vouchers.get(i).setSelected(true);
			}else {
				vouchers.get(i).setSelected(false);
			}
		}		
		notifyDataSetChanged();
	}
	
	
	public void setVouchers(List<Coupon> vouchers) {
		this.vouchers = vouchers;
		// Only a null list marks the adapter empty. An empty non-null list leaves the flag false
		// even though getCount returns 0.
		if(this.vouchers == null) {
			empty = true;
		} else {
			empty = false;
		}
		
		notifyDataSetChanged();
	}
	
	public void setEmpty(boolean empty) {
		// This requests no redraw, so the list's empty view follows the new value only when the
		// list next checks isEmpty.
		this.empty = empty;
	}

	@Override
	public int getCount() {
		System.out.println("size : "+(vouchers != null ? vouchers.size() : 0));
		return vouchers != null ? vouchers.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return vouchers != null ? vouchers.get(position) : null;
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
		VoucherHolder holder;
		
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.item_voucher, null);
			
			// The holder is tagged on the row so that a recycled row reuses these lookups.
			holder = new VoucherHolder(this);
			holder.voucherImage = (ImageView) convertView.findViewById(R.id.voucher);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			holder.descriptionView = (TextView) convertView.findViewById(R.id.txt_3);
			holder.costScoreView = (TextView) convertView.findViewById(R.id.cost_score);
			holder.selectedView = (TextView) convertView.findViewById(R.id.selected);
			
			convertView.setTag(holder);
		} else {
			holder = (VoucherHolder) convertView.getTag();
		}
		
		// The badge is styled only in browseVoucherState. Because mode never changes, rows in other modes
		// keep the layout's own badge settings.
		if(mode == UserConstants.browseVoucherState) {
			holder.costScoreView.setVisibility(View.VISIBLE);
			holder.costScoreView.setTextColor(context.getResources().getColor(android.R.color.white));
			holder.costScoreView.setBackgroundColor(context.getResources().getColor(R.color.green_txt));
			holder.costScoreView.setText("满"+vouchers.get(position).getUsemin()+"元");
			holder.costScoreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		}
		
		// The marker is toggled only in pickVoucherState. In other modes it keeps whatever visibility
		// the layout gives it.
		if(mode == UserConstants.pickVoucherState) {
			if (vouchers.get(position).isSelected()) {
				holder.selectedView.setVisibility(View.VISIBLE);
			}else {
				holder.selectedView.setVisibility(View.GONE);
			}
		}
		
		imageLoader.displayImage(vouchers.get(position).getImg(), holder.voucherImage,displayOptions);
		// Long.parseLong below throws NumberFormatException if endtime is null or not a whole
		// number. An endtime of 86400 seconds becomes 86400000 milliseconds before it is
		// formatted.
		holder.titleView.setText(vouchers.get(position).getTitle());
		// end time is given in seconds
		String endTime = DateUtil.formatMillis(Long.parseLong(vouchers.get(position).getEndtime())*1000, "yyyy-MM-dd");
		holder.timeView.setText("到期:"+endTime);
		// Example: a usemin of 50 and a money value of 10 produce the rule text 消费满50元抵扣10元.
		holder.descriptionView.setText("规则:消费满"+vouchers.get(position).getUsemin()+"元抵扣"+vouchers.get(position).getMoney()+"元");
		// Putting the text view in the selected state lets a marquee scroll if the layout sets
		// one. It does not touch the coupon's own selected flag.
		holder.descriptionView.setSelected(true);
		
		return convertView;
	}

}
