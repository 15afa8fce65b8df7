/*
 * Lists add-on products with their image, title and add_price, and lets at most one of them be
 * checked at a time. selectItem toggles the tapped row and unchecks every other row. It then
 * writes the chosen add_price, or 0, into the deduction of the cart's PriceTotals and returns the
 * chosen id. clearSelection unchecks all rows and zeroes the deduction. Both call
 * notifyDataSetChanged, so getView redraws each row's check icon from isCheck.
 */
package com.evberix.mobile.user.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evberix.mobile.user.R;
import com.evberix.mobile.user.bean.PriceTotals;
import com.evberix.mobile.user.bean.ProductItem;
import com.evberix.mobile.user.bean.ShoppingCart;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class AddPriceAdapter extends BaseAdapter{
	
	/**
	 * Held by reference and not copied, so check flags set here show in the caller's list and in
	 * what getItems returns.
	 */
	private List<ProductItem> items;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions;
	private Context context;
	
	public AddPriceAdapter(Context context, List<ProductItem> items) {
		this.items = items;
		this.context = context;
		// Shared by every row: a red placeholder while loading, for an empty URI and on failure;
		// memory and disk caching; EXIF orientation applied; RGB_565 decoding at 2 bytes per pixel
		// instead of 4.
		displayOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.color.red)
			.showImageForEmptyUri(R.color.red)
			.showImageOnFail(R.color.red)
			.cacheInMemory(true)
			.cacheOnDisc(true)
			.considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();
	}
	/**
	 * 选中第position个要加入购物车的商品，重新统计商品金额
	 * @param position
	 */
	public String selectItem(int position,ShoppingCart cart){
		// Stays empty when the tapped item ends up unchecked or when position matches no index. In
		// that second case every item is unchecked and deduction keeps its old value.
		String id="";
		PriceTotals priceTotals = cart.getPriceSummary();
		for(int i=0; i<items.size(); i++){
			if(position==i){
				// A second tap on the already checked item deselects it and drops the deduction to
				// 0.
				if(items.get(i).isCheck()){
					priceTotals.deduction = 0;
					items.get(i).setCheck(false);
					id = "";
				}else{
					// Replaces the deduction, since only this item stays checked. Example: add_price
					// "5.5" gives 5.5. A null add_price throws NullPointerException, and non-numeric
					// text throws NumberFormatException.
					priceTotals.deduction = Float.parseFloat(items.get(i).getAdd_price());
					items.get(i).setCheck(true);
					id = items.get(i).getId();
				}
			}else{
				items.get(i).setCheck(false);
			}
		}
		notifyDataSetChanged();
		return id;
	}

	/**
	 * 获取商品列表
	 * @return
	 */
	public List<ProductItem> getItems(){
		return items;
	}
	
	/**
	 * 取消所有商品的选中状态并将加价金额清零
	 * @param cart
	 */
	public void clearSelection(ShoppingCart cart){
		for(int i=0; i<items.size(); i++){
			if(items.get(i).isCheck()){
				items.get(i).setCheck(false);
			}
		}
		// Deduction is zeroed even when no item was checked.
		PriceTotals priceTotals = cart.getPriceSummary();
		priceTotals.deduction = 0;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items != null ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder=null;
		if(convertView==null){
			// A new row caches its child views in an ItemHolder tag, and a recycled row reuses
			// that tag. Every field below is therefore set on each call, so it overwrites the
			// previous item's data.
			holder  = new ItemHolder(this);
			// With a null root, the layout's own root layout parameters are not applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.add_price_content, null);
			holder.leftIcon = (ImageView)convertView.findViewById(R.id.img);
			holder.rightIcon = (ImageView)convertView.findViewById(R.id.check);
			holder.titleView = (TextView)convertView.findViewById(R.id.name);
			holder.subtitleView = (TextView)convertView.findViewById(R.id.price);
			convertView.setTag(holder);
		}else{
			holder = (ItemHolder)convertView.getTag();
		}
		imageLoader.displayImage(items.get(position).getThu_img(), holder.leftIcon, displayOptions);
		holder.titleView.setText(items.get(position).getTitle());
		holder.subtitleView.setText(items.get(position).getAdd_price()+"元");
		// The icon follows isCheck, which selectItem and clearSelection keep up to date.
		if(items.get(position).isCheck())
			holder.rightIcon.setImageResource(R.drawable.ic_check);
		else
			holder.rightIcon.setImageResource(R.drawable.ic_uncheck);
		return convertView;
	}
	
}
