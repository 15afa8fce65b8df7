/*
 * Holds the city name view of one row, which is looked up once when the row is inflated.
 */
package com.evberix.mobile.user.adapter;

import android.widget.TextView;

final class CityHolder {
	TextView cityName;
	
	CityHolder(CityAdapter parent) {
		
	}
}
