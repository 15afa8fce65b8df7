/*
 * Receives the delivery schedule reply for SettlementActivity. A failure shows the error's data
 * text as a toast. A non-null reply is stored in deliveryDays and then handed to the delivery time
 * picker.
 */
package com.evberix.mobile.user;

import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.DeliveryScheduleListResponse;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.support.Navigator;

import org.apache.http.Header;

class DeliveryTimeCallback implements ResponseCallback {

    final SettlementActivity activity;

    DeliveryTimeCallback(SettlementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Header[] headers, ErrorResponse errorResponse) {
        Navigator.showToast(activity, errorResponse.getData());
    }

    @Override
    public void onSuccess(Header[] headers, Object response) {
        // The cast assumes the request was made with a DeliveryScheduleListResponse, as
        // queryDeliveryTimes does; any other reply type throws ClassCastException.
        DeliveryScheduleListResponse listResponse = (DeliveryScheduleListResponse) response;
        // deliveryDays is kept so that switching back to home delivery can restore the picker's
        // entries after pickup cleared them.
        if (listResponse != null) {
            activity.deliveryDays = listResponse.getData();
            activity.deliveryTimePicker.setDeliverDays(activity.deliveryDays);
        }
    }

}
