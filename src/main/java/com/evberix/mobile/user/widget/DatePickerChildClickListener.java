/*
 * Handles a tap on a time-slot row. It clears the selected flag on every slot of every day and
 * sets it only on the tapped slot. It then refreshes the adapter, reports that DeliveryTimeSlot to
 * the callback if one is set, and dismisses the popup.
 */
package com.evberix.mobile.user.widget;

import android.view.View;
import android.widget.ExpandableListView;

import com.evberix.mobile.user.bean.DeliveryTimeSlot;

final class DatePickerChildClickListener implements ExpandableListView.OnChildClickListener {
    final DatePickerPopup popup;

    DatePickerChildClickListener(DatePickerPopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        for (int i = 0; i < popup.adapter.getDays().size(); i++) {
            for (int j = 0; j < popup.adapter.getDays().get(i).getDeliver_time().size(); j++) {
                // Selection is exclusive across all days: tapping group 1, child 0 leaves day 0
                // with no selected slot.
                if (j == childPosition && i == groupPosition) {
                    popup.adapter.getDays().get(i).getDeliver_time().get(j).setSelected(true);
                } else {
                    popup.adapter.getDays().get(i).getDeliver_time().get(j).setSelected(false);
                }
            }
        }
        popup.adapter.notifyDataSetChanged();
        DeliveryTimeSlot time = popup.adapter.getDays().get(groupPosition).getDeliver_time().get(childPosition);
        if (popup.callback != null) {
            popup.callback.onDeliverTimeSelected(time);
        }
        popup.dismiss();
        // Returning true marks the click as handled.
        return true;
    }
}
