/*
 * Lists return reasons as single text rows. selectItem leaves at most one of them highlighted: it
 * sets the selected flag on the item at the given position, clears the rest and redraws. getView
 * colours a selected row with the green line colour and every other row black.
 */
package com.evberix.mobile.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evberix.mobile.user.R;
import com.evberix.mobile.user.bean.ReturnReason;

import java.util.List;

public class WhyAdapter extends BaseAdapter {
	
	private Context context;
	private List<ReturnReason> items;
	
	public WhyAdapter(Context context, List<ReturnReason> items) {
		this.context = context;
		this.items = items;
	}
	
	public void selectItem(int position) {
		// A position outside the list, such as -1, clears every selection.
		for(int i = 0; i < items.size(); i++) {
			if(i == position) {
				items.get(i).setSelected(true);
			} else {
				items.get(i).setSelected(false);
			}
		}
		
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
		TextView item;
		
		if(convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.item_why, null);
		}
		
		// The root of the inflated layout must itself be a TextView for this cast to work.
		item = (TextView)convertView;
		item.setText(items.get(position).getWhy_title());
		
		// Both colours are set on every bind, so a recycled row never keeps the highlight from its
		// previous item.
		if(items.get(position).isSelected()) {
			item.setTextColor(context.getResources().getColor(R.color.green_line));
		} else {
			item.setTextColor(context.getResources().getColor(R.color.black));
		}
		
		return convertView;
	}

}
