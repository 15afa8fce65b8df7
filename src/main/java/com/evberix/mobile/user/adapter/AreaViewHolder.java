package com.evberix.mobile.user.adapter;

import android.widget.TextView;

/**
 * Caches the area label view for a recycled row; the adapter is fixed at construction.
 */
final class AreaViewHolder {
    TextView nameView;
    com.c.a.a newBadge;
    final AreaAdapter adapter;

    AreaViewHolder(AreaAdapter adapter) {
        this.adapter = adapter;
    }
}
