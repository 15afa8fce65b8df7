/*
 * Handles a tap in the area popup list. Only the tapped entry of deliveryAreas stays selected, and
 * that entry and its id become the activity's selectedArea and areaId, which both address
 * callbacks read. The popup then closes, and areaText shows the league short name followed by the
 * area name in R.color.green_txt.
 */
package com.evberix.mobile.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

final class AreaItemClickListener implements AdapterView.OnItemClickListener {
    final ReceivingInfoActivity activity;

    AreaItemClickListener(ReceivingInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position must be below deliveryAreas.size(), or get throws.
        for (int i = 0; i < activity.deliveryAreas.size(); i++) {
            if (i == position) {
                activity.deliveryAreas.get(i).setSelected(true);
            } else {
                activity.deliveryAreas.get(i).setSelected(false);
            }
        }
        activity.selectedArea = activity.deliveryAreas.get(position);
        activity.areaId = activity.deliveryAreas.get(position).getId();
        activity.areaAdapter.notifyDataSetChanged();
        activity.selectedAreaName = activity.app.getCurrentLeague().getShort_name() +
                activity.deliveryAreas.get(position).getArea_name();
        activity.areaPopup.dismiss();
        if (!TextUtils.isEmpty(activity.selectedAreaName)) {
            activity.areaText.setText(activity.selectedAreaName);
            activity.areaText.setTextColor(activity.getResources().getColor(R.color.green_txt));
        }
    }
}
