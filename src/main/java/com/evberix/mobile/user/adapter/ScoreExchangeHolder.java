/*
 * Caches one item_score_exchange row's views, so ScoreExchangeAdapter binds recycled rows without
 * new lookups.
 */
package com.evberix.mobile.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ScoreExchangeHolder {

	ImageView image;
	TextView title;
	TextView score;
	TextView type;
	TextView exchangeButton;
	final ScoreExchangeAdapter adapter;
	
	ScoreExchangeHolder(ScoreExchangeAdapter adapter) {
		this.adapter = adapter;
	}
}
