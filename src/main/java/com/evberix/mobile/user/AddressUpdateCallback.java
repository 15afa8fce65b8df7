/*
 * Applies an edit of an existing delivery address after the server accepts it. On success it
 * rewrites the fields of the activity's current address in place and updates its local row by id.
 * When an area was picked, it writes that area's fees in a second update. It then always finishes
 * with RESULT_OK. Unlike the save path, selectedArea may be null here; the row then keeps its old
 * area and fees.
 */
package com.evberix.mobile.user;

import android.app.Activity;
import android.content.ContentValues;

import com.evberix.mobile.user.bean.DeliveryAddress;
import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.support.Navigator;

import org.apache.http.Header;
import org.litepal.crud.DataSupport;

class AddressUpdateCallback implements ResponseCallback {
    final ReceivingInfoActivity activity;
    final String areaName;
    final String contacts;
    final String phone;
    final String street;
    final String label;

    AddressUpdateCallback(ReceivingInfoActivity activity, String areaName, String contacts,
            String phone, String street, String label) {
        this.activity = activity;
        this.areaName = areaName;
        this.contacts = contacts;
        this.phone = phone;
        this.street = street;
        this.label = label;
    }

    @Override
    public void onFailure(Header[] headers, ErrorResponse response) {
        Navigator.showToast(activity, "提交失败");
    }

    @Override
    public void onSuccess(Header[] headers, Object response) {
        // If this row was already the league's default, this query clears it too, and the update
        // below writes 1 back.
        if (activity.defaultValue == 1) {
            ContentValues values = new ContentValues();
            values.put("defaultvalue", 0);
            DataSupport.updateAll(DeliveryAddress.class, values,
                    "league_id = ? and defaultvalue = ?",
                    activity.app.getCurrentLeague().getLeague_id(), "1");
            activity.address.setDefaultValue(activity.defaultValue);
        } else {
            // setToDefault makes LitePal's update write 0 for the field, which it would otherwise
            // skip as a default value.
            activity.address.setToDefault("defaultValue");
        }
        activity.address.setArea_name(areaName);
        activity.address.setContacts(contacts);
        activity.address.setPhone(phone);
        activity.address.setStreet(street);
        activity.address.setLabel(label);
        activity.address.setLeague_id(activity.app.getCurrentLeague().getLeague_id());
        if (activity.selectedArea != null) {
            // Same area as activity.areaId, since AreaItemClickListener sets both from one list
            // entry.
            activity.address.setDelivery_area_id(activity.selectedArea.getId());
            activity.address.setArea_name(activity.selectedArea.getArea_name());
        }
        activity.address.update(activity.address.getId());
        // Fees go through ContentValues keyed by column name, so they are written even when they
        // equal a field's default.
        if (activity.selectedArea != null) {
            ContentValues values = new ContentValues();
            values.put("fee", activity.selectedArea.getFee());
            values.put("fee_fee", activity.selectedArea.getFee_free());
            DataSupport.update(DeliveryAddress.class, values, activity.address.getId());
        }
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
