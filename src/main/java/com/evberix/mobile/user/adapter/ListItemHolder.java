/*
 * Holds the views of one exchange record row, plus an ExchangeRecordAdapter reference set once in
 * the constructor.
 */
package com.evberix.mobile.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ListItemHolder {
    ImageView image;
    TextView nameView;
    TextView timeView;
    TextView statusView;
    TextView priceView;
    TextView countView;
    final ExchangeRecordAdapter adapter;

    ListItemHolder(ExchangeRecordAdapter adapter) {
        this.adapter = adapter;
    }
}
