/*
 * Lists an order's cart products with image, title, quantity and a round button whose label
 * depends on is_return: return/exchange or view progress. setItems swaps the list and redraws.
 * Rows are disabled as list items, so only the button reacts to taps, using the listener given to
 * the constructor. getView reuses recycled rows but looks up their child views again on every
 * call.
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
import com.evberix.mobile.user.bean.CartProduct;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ReturnFruitAdapter extends BaseAdapter {
	
	private List<CartProduct> items;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private View.OnClickListener clickListener;
	private Context context;
	private DisplayImageOptions displayOptions;
	
	public ReturnFruitAdapter(Context context, View.OnClickListener clickListener) {
		this.context = context;
		this.clickListener = clickListener;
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
	
	public List<CartProduct> getItems() {
		return items;
	}

	public void setItems(List<CartProduct> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Unlike getCount, this has no null check, so it must not run before setItems supplies a
		// list.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean isEnabled(int position) {
		return false;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.item_return_fruit, null);
		}
		ImageView image = (ImageView) convertView.findViewById(R.id.img);
		TextView fruitName = (TextView) convertView.findViewById(R.id.fruit_name);
		TextView fruitNum = (TextView) convertView.findViewById(R.id.fruit_num);
		TextView returnButton = (TextView) convertView.findViewById(R.id.return_goods);
		// The same listener serves every row's button.
		returnButton.setOnClickListener(clickListener);
		returnButton.setVisibility(View.VISIBLE);
		// The praise_layout of item_return_fruit is always hidden by this adapter.
		convertView.findViewById(R.id.praise_layout).setVisibility(View.GONE);
		// is_return 0 shows the return/exchange text on area_circle_drawable. Any other value
		// shows the view-progress text on yellow_circle_drawable. The \n splits each label over
		// two lines.
		if (items.get(position).getIs_return() == 0) {
			returnButton.setText("退货\n换货");
			returnButton.setBackgroundResource(R.drawable.area_circle_drawable);
		} else {
			returnButton.setText("查看\n进度");
			returnButton.setBackgroundResource(R.drawable.yellow_circle_drawable);
		}
		imageLoader.displayImage(items.get(position).getThu_img(), image, displayOptions);
		fruitName.setText(items.get(position).getTitle());
		// Shows the quantity as x followed by num; for example, num 3 shows x3.
		fruitNum.setText("x" + items.get(position).getNum());
		return convertView;
	}
}
