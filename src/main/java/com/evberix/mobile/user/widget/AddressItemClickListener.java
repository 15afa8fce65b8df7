/*
 * Handles a tap on an address row. It marks only that DeliveryArea as selected and refreshes the
 * popup's adapter. It then reports the area name and id to the popup's callback, if one is set,
 * and dismisses the popup.
 */
package com.evberix.mobile.user.widget;

import android.view.View;
import android.widget.AdapterView;

//要对每个item添加点击事件
final class AddressItemClickListener implements AdapterView.OnItemClickListener {
    final AddressPickerPopup popup;

    AddressItemClickListener(AddressPickerPopup addressPickerPopup) {
        this.popup = addressPickerPopup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Selection is exclusive: with four areas and position 2, items 0, 1 and 3 are unselected
        // and item 2 is selected.
        for (int i = 0; i < popup.addresses.size(); i++) {
            if (i == position) {
                popup.addresses.get(i).setSelected(true);
            } else {
                popup.addresses.get(i).setSelected(false);
            }
        }
        String areaId = popup.addresses.get(position).getId();
        popup.adapter.notifyDataSetChanged();
        String addr = popup.addresses.get(position).getArea_name();
        if (popup.callback != null) {
            popup.callback.onAddressSelected(addr, areaId);
        }
        popup.dismiss();
    }
}
