/*
 * Finishes saving a new delivery address once the server accepts it. On success it builds a fresh
 * DeliveryAddress on the activity from the form strings captured at construction, plus the
 * activity's selectedArea, areaId and current league. It stores that row locally under the id the
 * server returned, then either opens settlement or finishes with RESULT_OK. On failure it only
 * shows a fixed toast. selectedArea must be set before a success arrives, because it is read
 * without a null check.
 */
package com.evberix.mobile.user;

import android.app.Activity;
import android.content.ContentValues;

import com.evberix.mobile.user.bean.DeliveryAddress;
import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.response.ItemResponse;
import com.evberix.mobile.user.support.Navigator;

import org.apache.http.Header;
import org.litepal.crud.DataSupport;

class AddressSaveCallback implements ResponseCallback {
    final ReceivingInfoActivity activity;
    final String areaName;
    final String contacts;
    final String phone;
    final String street;
    final String label;

    AddressSaveCallback(ReceivingInfoActivity activity, String areaName, String contacts, String phone, String street, String label) {
        this.activity = activity;
        this.areaName = areaName;
        this.contacts = contacts;
        this.phone = phone;
        this.street = street;
        this.label = label;
    }

    @Override
    public void onFailure(Header[] headers, ErrorResponse response) {
        // The ErrorResponse is ignored, so the user sees the same text whatever the server
        // reported.
        Navigator.showToast(activity, "提交失败");
    }

    @Override
    public void onSuccess(Header[] headers, Object response) {
        ItemResponse itemResponse = (ItemResponse) response;
        activity.address = new DeliveryAddress();
        // Only the value 1 makes the address default. Clearing runs before save, so the new row
        // itself is never cleared and ends up as the league's default.
        if (activity.defaultValue == 1) {
            ContentValues values = new ContentValues();
            values.put("defaultvalue", 0);
            // Rows are matched by the current league's id and the string "1", so defaults stored
            // for other leagues stay untouched.
            DataSupport.updateAll(DeliveryAddress.class, values,
                    "league_id = ? and defaultvalue = ?", activity.app.getCurrentLeague().getLeague_id(), "1");
            activity.address.setDefaultValue(activity.defaultValue);
        } else {
            activity.address.setToDefault("defaultValue");
        }
        activity.address.setArea_name(areaName);
        activity.address.setContacts(contacts);
        activity.address.setPhone(phone);
        activity.address.setStreet(street);
        activity.address.setLabel(label);

        activity.address.setFee(activity.selectedArea.getFee());
        activity.address.setFee_fee(activity.selectedArea.getFee_free());
        // Overwrites the area name set from the constructor, so the stored name comes from
        // selectedArea.
        activity.address.setArea_name(activity.selectedArea.getArea_name());
        activity.address.setDelivery_area_id(activity.areaId);

        // The local row keeps the id returned by the server, so itemResponse.getData() must be
        // present.
        activity.address.setAddress_id(itemResponse.getData().getId());
        activity.address.setLeague_id(activity.app.getCurrentLeague().getLeague_id());
        activity.address.save();
        // A default address goes straight to settlement with no result set and no finish here; any
        // other value returns RESULT_OK to the caller.
        if (activity.defaultValue == 1) {
            Navigator.openSettlementDirect(activity);
        } else {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
