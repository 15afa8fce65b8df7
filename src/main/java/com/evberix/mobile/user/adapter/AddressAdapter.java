/*
 * Shows delivery areas as rows, each with the area name and a marker image that is visible only
 * when that area is flagged as selected. The constructor takes the list and reads it directly, so
 * changes to the selection flags appear only after a redraw or a notifyDataSetChanged call.
 */
package com.evberix.mobile.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evberix.mobile.user.R;
import com.evberix.mobile.user.bean.DeliveryArea;

import java.util.List;

public class AddressAdapter extends BaseAdapter {
	
	private List<DeliveryArea> addresses;
	private LayoutInflater inflater;
	
	public AddressAdapter(Context context, List<DeliveryArea> addresses) {
		inflater = LayoutInflater.from(context);
		this.addresses = addresses;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list asks getView for no rows.
		return addresses != null ? addresses.size() : 0 ;
	}

	@Override
	public Object getItem(int position) {
		return addresses != null ? addresses.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView addressText;
		ImageView selector;
		
		// A recycled row already holds this layout, so only its text and marker are reset below.
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.item_address, null);
		}
		
		addressText = (TextView) convertView.findViewById(R.id.address);
		selector = (ImageView) convertView.findViewById(R.id.selector);
		
		addressText.setText(addresses.get(position).getArea_name());
		// Both branches set the visibility, so a recycled row never keeps the marker state of the
		// area it showed before.
		if(addresses.get(position).isSelected()) {
			selector.setVisibility(View.VISIBLE);
		} else {
			selector.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}

}
