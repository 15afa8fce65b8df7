/*
 * Shows gift exchange records as rows with the gift image, title, score cost as a negative number,
 * a dotted creation date and a label for the gift type. setRecords swaps the list and sets the
 * empty flag returned by isEmpty, and setEmpty overrides that flag without a redraw. Rows reuse
 * the item_score_exchange layout and keep their views in a ListItemHolder.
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
import com.evberix.mobile.user.bean.GiftExchangeRecord;
import com.evberix.mobile.user.util.DateUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ExchangeRecordAdapter extends BaseAdapter {
	
	private Context context;
	private LayoutInflater inflater;
	private List<GiftExchangeRecord> records;
	/**
	 * isEmpty returns this flag instead of checking the count. It is true only after
	 * setRecords(null) or setEmpty(true).
	 */
	private boolean empty = false;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions;
	
	public ExchangeRecordAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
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
	
	public List<GiftExchangeRecord> getRecords() {
		return records;
	}

	public void setRecords(List<GiftExchangeRecord> records) {
		this.records = records;
		if (this.records == null) {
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
		return records != null ? records.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return records != null ? records.get(position) : records.get(position);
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
		ListItemHolder holder = null;
		
		if(convertView == null){
			convertView = inflater.inflate(R.layout.item_score_exchange, null);
			holder = new ListItemHolder(this);
			holder.image = (ImageView)convertView.findViewById(R.id.present);
			holder.nameView = (TextView)convertView.findViewById(R.id.txt_1);
			holder.timeView = (TextView)convertView.findViewById(R.id.txt_3);
			holder.statusView = (TextView)convertView.findViewById(R.id.txt_2);
			holder.priceView = (TextView)convertView.findViewById(R.id.exchange);
			holder.countView = (TextView)convertView.findViewById(R.id.cost_score);
			convertView.setTag(holder);
		}else{
			holder = (ListItemHolder)convertView.getTag();
		}
		// The shared layout holds both a cost field and an exchange button; here the cost is shown
		// and the button is hidden.
		holder.countView.setVisibility(View.VISIBLE);
		holder.priceView.setVisibility(View.GONE);
		// A minus sign marks points spent; for example, cost_score 200 shows as -200.
		holder.countView.setText("-"+records.get(position).getCost_score());
		imageLoader.displayImage(records.get(position).getGift_img(), holder.image, displayOptions);
		holder.nameView.setText(records.get(position).getGift_title());
		// create_time is in seconds and is scaled by 1000 to milliseconds. Null or non-numeric
		// text throws NumberFormatException.
		String time = DateUtil.formatMillis(Long.parseLong(records.get(position).getCreate_time())*1000, "yyyy-MM-dd");
		// Turns each hyphen of the yyyy-MM-dd result into a dot, giving yyyy.MM.dd. The escaped
		// "\\." in the replacement yields a plain dot.
		holder.timeView.setText(time.replaceAll("\\-", "\\."));
		// Gift type codes 1, 0, 2 and 3 each pick a label, and a null gift_type throws
		// NullPointerException.
		if(records.get(position).getGift_type().equals("1")){
			holder.statusView.setText("实物兑换");
		}else if(records.get(position).getGift_type().equals("0")){
			holder.statusView.setText("代金券兑换");
		}else if(records.get(position).getGift_type().equals("2")){
			holder.statusView.setText("二维码兑换");
		}else if(records.get(position).getGift_type().equals("3")){
			holder.statusView.setText("转盘兑换");
		}
		return convertView;
	}
}
