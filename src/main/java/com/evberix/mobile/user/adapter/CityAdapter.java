/*
 * Lists city names from a list given through setCities, which replaces the whole list and asks
 * attached views to redraw. Each new row finds its text view once and keeps it in a CityHolder
 * tag, so a recycled row only gets new text.
 */
package com.evberix.mobile.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evberix.mobile.user.R;
import com.evberix.mobile.user.bean.City;

import java.util.List;

public class CityAdapter extends BaseAdapter {
	
	private List<City> cities;
	private Context context;
	private LayoutInflater inflater;
	
	public CityAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	
	
	public List<City> getCities() {
		return cities;
	}


	public void setCities(List<City> cities) {
		this.cities = cities;
		notifyDataSetChanged();
	}


	@Override
	public int getCount() {
		// Before setCities is called the list is null and the adapter has no rows.
		return cities != null ? cities.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return cities != null ? cities.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		City city;
		CityHolder holder;
		
		// The position always lies inside the list, because getCount takes its value from the same
		// list.
		city = cities.get(position);
		
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.city_item, null);
			// The holder keeps the found text view so that later binds of this row need no lookup.
			holder = new CityHolder(this);
			holder.cityName = (TextView) convertView.findViewById(R.id.city_txt);
			convertView.setTag(holder);
		} else {
			holder = (CityHolder) convertView.getTag();
		}
		
		holder.cityName.setText(city.getName());
		
		return convertView;
	}

}
