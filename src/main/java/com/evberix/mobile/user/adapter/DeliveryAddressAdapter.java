/*
 * Binds a list of delivery addresses to item_delivery_address rows, one row per entry, and reuses
 * inflated rows through a DeliveryAddressViewHolder kept in the row tag. Each row shows the
 * contact, the phone, "详细地址：" followed by area name and street, and an optional label, plus
 * default and selected marks for entries whose default value is 1. Every row's delete view shares
 * the click listener given to the constructor. removeAddress and setAddresses change the list and
 * then call updateEmptyState, which sets the flag that isEmpty reports and tells the list view to
 * redraw.
 */
package com.evberix.mobile.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evberix.mobile.user.R;
import com.evberix.mobile.user.bean.DeliveryAddress;

import java.util.List;

public class DeliveryAddressAdapter extends BaseAdapter {
    /**
     * Returned by isEmpty and changed only by updateEmptyState.
     */
    private boolean              empty = false;
    private Context              context;
    private LayoutInflater       inflater;
    private List<DeliveryAddress> addresses;
    private OnClickListener      clickListener;

    public DeliveryAddressAdapter(Context context, List<DeliveryAddress> addresses,
            OnClickListener clickListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.addresses = addresses;
        this.clickListener = clickListener;
    }

    /**
     * 更新空显示
     */
    public void updateEmptyState() {
        // Only a null list counts as empty here. A list with zero entries sets the flag to false,
        // even though getCount then returns 0.
        if (addresses == null) {
            empty = true;
        } else {
            empty = false;
        }

        notifyDataSetChanged();
    }

    public void removeAddress(int position) {
        // Removes by index from the list object passed in, so a caller still holding that list
        // sees the change. An index outside 0..size-1 throws IndexOutOfBoundsException.
        this.addresses.remove(position);
        updateEmptyState();
    }

    public void setAddresses(List<DeliveryAddress> addresses) {
        this.addresses = addresses;
        updateEmptyState();
    }

    public List<DeliveryAddress> getAddresses() {
        return addresses;
    }

    @Override
    public int getCount() {
        return addresses != null ? addresses.size() : 0;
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
        DeliveryAddressViewHolder viewHolder;

        if (convertView == null) {
            // Inflated with no parent, so the layout parameters on the XML root are not applied.
            convertView = inflater.inflate(R.layout.item_delivery_address, null);

            viewHolder = new DeliveryAddressViewHolder(this);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.name);
            viewHolder.labelView = (TextView) convertView.findViewById(R.id.label);
            viewHolder.phoneView = (TextView) convertView.findViewById(R.id.phone);
            viewHolder.addressView = (TextView) convertView.findViewById(R.id.address);
            viewHolder.deleteView = (TextView) convertView.findViewById(R.id.delete);
            viewHolder.selectedView = (TextView) convertView.findViewById(R.id.selected);
            viewHolder.defaultView = (TextView) convertView.findViewById(R.id.default_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DeliveryAddressViewHolder) convertView.getTag();
        }

        viewHolder.nameView.setText(addresses.get(position).getContacts());
        // Set again on every bind. The listener receives only the clicked view, not the row
        // position.
        viewHolder.deleteView.setOnClickListener(clickListener);
        if (!TextUtils.isEmpty(addresses.get(position).getLabel())) {
            viewHolder.labelView.setVisibility(View.VISIBLE);
            viewHolder.labelView.setText(addresses.get(position).getLabel());
        } else {
            viewHolder.labelView.setVisibility(View.GONE);
        }

        viewHolder.phoneView.setText(addresses.get(position).getPhone());
        viewHolder.addressView.setText("详细地址：" + addresses.get(position).getArea_name()
                + addresses.get(position).getStreet());

        // A default value of 1 shows both the default text (otherwise GONE) and the selected mark
        // (otherwise INVISIBLE, which keeps its space).
        if (addresses.get(position).getDefaultValue() == 1) {
            viewHolder.defaultView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.defaultView.setVisibility(View.GONE);
        }

        if (addresses.get(position).getDefaultValue() == 1) {
            viewHolder.selectedView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selectedView.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    @Override
    public boolean isEmpty() {
        return empty;
    }
}
