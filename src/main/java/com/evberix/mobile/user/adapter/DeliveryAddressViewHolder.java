/*
 * Holds the seven TextViews of one address row, so DeliveryAddressAdapter looks them up once at
 * inflate time and reuses them from the row tag.
 */
package com.evberix.mobile.user.adapter;

import android.widget.TextView;

final class DeliveryAddressViewHolder {
    TextView nameView;
    TextView labelView;
    TextView phoneView;
    TextView addressView;
    TextView deleteView;
    TextView selectedView;
    TextView defaultView;
    final DeliveryAddressAdapter adapter;

    DeliveryAddressViewHolder(DeliveryAddressAdapter adapter) {
        this.adapter = adapter;
    }
}
