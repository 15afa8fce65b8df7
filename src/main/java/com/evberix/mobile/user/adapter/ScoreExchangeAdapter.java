/*
 * Lists promotion rules that can be bought with score points, showing image, title, needed score,
 * a type label and an exchange button. Rules of type "2" get a second view type: a zero-size plain
 * View that is also disabled, so it takes no space and cannot be selected. getItemViewType decides
 * the type, and getView inflates or recycles the matching row. setGifts and setEmpty drive the
 * list and the isEmpty flag.
 */
package com.evberix.mobile.user.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evberix.mobile.user.R;
import com.evberix.mobile.user.bean.PromotionRule;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ScoreExchangeAdapter extends BaseAdapter {

	/**
	 * View type ids must stay below getViewTypeCount: here 0 and 1 under 2. This lets the ListView
	 * recycle each kind of row only into rows of the same kind.
	 */
	private final static int VIEW_TYPE_ITEM = 0;
	private final static int VIEW_TYPE_EMPTY = 1;
	
	private Context context;
	private LayoutInflater inflater;
	private View.OnClickListener clickListener;
	private List<PromotionRule> gifts;
	private boolean empty = false;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions;
	
	public ScoreExchangeAdapter(Context context, View.OnClickListener clickListener) {
		this.context = context;
		this.clickListener = clickListener;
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
		
	public List<PromotionRule> getGifts() {
		return gifts;
	}

	public void setGifts(List<PromotionRule> gifts) {
		this.gifts = gifts;
		if (this.gifts == null) {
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
		return gifts != null ? gifts.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return gifts != null ? gifts.get(position) : gifts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
		
	@Override
	public int getViewTypeCount() {
		return 2;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Type "2" maps to VIEW_TYPE_EMPTY and every other type to VIEW_TYPE_ITEM. A null type or
		// a null gifts list throws NullPointerException.
		return ((gifts.get(position).getType()).equals("2")) ? VIEW_TYPE_EMPTY : VIEW_TYPE_ITEM;
	}

	@Override
	public boolean isEmpty() {
		return empty;
	}

	@Override
	public boolean isEnabled(int position) {
		// Disables the same type "2" rows that getItemViewType collapses, so they ignore taps and
		// selection.
		return !gifts.get(position).getType().equals("2");
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PromotionRule promotionRule = gifts.get(position);
		int viewType = getItemViewType(position);
		ScoreExchangeHolder holder = null;
		
		// With two view types, a recycled convertView always has the type computed above, so its
		// tag matches the branch taken below.
		if(convertView == null){
			switch (viewType) {
			case VIEW_TYPE_ITEM:
				convertView = inflater.inflate(R.layout.item_score_exchange, null);
				holder = new ScoreExchangeHolder(this);
				holder.image = (ImageView)convertView.findViewById(R.id.present);
				holder.title = (TextView)convertView.findViewById(R.id.txt_1);
				holder.score = (TextView)convertView.findViewById(R.id.txt_2);
				holder.type = (TextView)convertView.findViewById(R.id.txt_3);
				holder.exchangeButton = (TextView)convertView.findViewById(R.id.exchange);
				break;
			case VIEW_TYPE_EMPTY:
				convertView = new View(context);
				// The 0 by 0 AbsListView.LayoutParams hide the row while it still keeps its
				// position index.
				convertView.setLayoutParams(new AbsListView.LayoutParams(0, 0));
				break;
			default:
				break;
			}
			// Empty rows get a null tag, and the VIEW_TYPE_EMPTY branch below never reads the
			// holder.
			convertView.setTag(holder);
		}else{
			holder = (ScoreExchangeHolder)convertView.getTag();
		}
		
		switch (viewType) {
		case VIEW_TYPE_ITEM:
			// Every field is written on each bind, because a recycled row still shows the previous
			// rule.
			holder.exchangeButton.setVisibility(View.VISIBLE);
			holder.exchangeButton.setOnClickListener(clickListener);
			imageLoader.displayImage(promotionRule.getImg(), holder.image, displayOptions);
			holder.title.setText(promotionRule.getTitle());
			// Appends the points suffix; for example, need_score 500 shows as 500分.
			holder.score.setText(promotionRule.getNeed_score() + "分");
			// Types "1" and "0" each select their own label text.
			if(promotionRule.getType().equals("1"))
				holder.type.setText("实物");
			if(promotionRule.getType().equals("0"))
				holder.type.setText("代金券");
			break;
		case VIEW_TYPE_EMPTY:

			break;
		default:
			break;
		}
		
		return convertView;
	}
}
