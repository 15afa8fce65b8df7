/*
 * Drives the navigation menu list. Each NavigationMenuItem becomes an item_menu row showing its
 * icon and name, reused through a MenuViewHolder in the row tag. selectItem marks the item at the
 * given position selected, marks every other item unselected, and redraws. getView then gives a
 * selected row a background drawable chosen by its position and gives unselected rows a
 * transparent one. The row at position 5 is reported as disabled, so the list does not treat it as
 * clickable.
 */
package com.evberix.mobile.user.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evberix.mobile.user.R;
import com.evberix.mobile.user.bean.NavigationMenuItem;

import java.util.List;

/**
 * 导航菜单Adapter
 */
public class MenuAdapter extends BaseAdapter {
    private Context             context;
    private LayoutInflater      inflater;
    private List<NavigationMenuItem> menuItems;
    private Resources           resources;

    public MenuAdapter(Context context, List<NavigationMenuItem> menuItems) {
        this.inflater = LayoutInflater.from(context);
        this.menuItems = menuItems;
        this.context = context;
        this.resources = context.getResources();
    }

    /**
     * A position outside the list leaves every item unselected. A null list only triggers the
     * redraw.
     */
    public void selectItem(int position) {
        if (null != this.menuItems) {
            for (int i = 0; i < this.menuItems.size(); i++) {
                NavigationMenuItem item = this.menuItems.get(i);
                System.out.println(item.getName());
                if (i == position) {
                    item.setSelected(true);
                } else {
                    item.setSelected(false);
                }
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return menuItems != null ? menuItems.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return menuItems != null ? menuItems.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private final int firstType = 0;
    private final int secondType = 1;

    @Override
    public boolean isEnabled(int position) {
        // Position 5 is fixed here whatever the list holds. Other positions fall back to
        // BaseAdapter, which reports them enabled.
        if (position == 5) {
            return false;
        }

        return super.isEnabled(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuViewHolder viewHolder;
        // getView is only reached for positions below getCount, so the list is non-null here.
        NavigationMenuItem item = menuItems.get(position);

        if (convertView == null) {
            viewHolder = new MenuViewHolder(this);

            convertView = inflater.inflate(R.layout.item_menu, null);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.menu_icon);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.name);
            viewHolder.layoutView = (RelativeLayout) convertView.findViewById(R.id.item_menu_layout);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MenuViewHolder) convertView.getTag();
        }

        viewHolder.iconView.setImageResource(item.getIcon());
        viewHolder.nameView.setText(item.getName());

        // Only positions 0 to 4 have a selected drawable. A selected item at any other position
        // gets no background call, so a reused row keeps the background from its previous bind.
        if (item.isSelected()) {
            switch (position) {
                case 0:
                    viewHolder.layoutView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.menu_item_bg_0));
                    break;
                case 1:
                    viewHolder.layoutView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.menu_item_bg_1));
                    break;
                case 2:
                    viewHolder.layoutView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.menu_item_bg_2));
                    break;
                case 3:
                    viewHolder.layoutView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.menu_item_bg_3));
                    break;
                case 4:
                    viewHolder.layoutView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.menu_item_bg_4));
                    break;
            }
        } else {
            // Unselected rows are reset on every bind, so a recycled row that was selected does
            // not keep its highlight.
            viewHolder.layoutView.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return convertView;
    }
}
