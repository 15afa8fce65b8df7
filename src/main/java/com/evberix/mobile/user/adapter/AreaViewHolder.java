/*
 * Caches an area row's name label and its lazily created badge, and AreaAdapter.getView stores it
 * as the row's tag.
 */
package com.evberix.mobile.user.adapter;

import android.widget.TextView;

import com.readystatesoftware.viewbadger.BadgeView;

final class AreaViewHolder {
    TextView nameView;
    BadgeView newBadge;
    final AreaAdapter adapter;

    AreaViewHolder(AreaAdapter adapter) {
        this.adapter = adapter;
    }
}
