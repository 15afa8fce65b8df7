/*
 * Holds a menu row's icon, name and background layout, so MenuAdapter binds them without repeated
 * lookups.
 */
package com.evberix.mobile.user.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class MenuViewHolder {
    ImageView       iconView;
    TextView        nameView;
    RelativeLayout  layoutView;
    final MenuAdapter adapter;

    MenuViewHolder(MenuAdapter adapter) {
        this.adapter = adapter;
    }
}
