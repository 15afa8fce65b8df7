/*
 * Loads the delivery-area list into the activity. On success the list replaces deliveryAreas and
 * is shown through a new AddressAdapter on addressList, where AreaItemClickListener later reads
 * entries by position. On failure the server's message from response.getData() appears as a toast.
 */
package com.evberix.mobile.user;

import com.evberix.mobile.user.adapter.AddressAdapter;
import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.response.DeliveryAreaListResponse;
import com.evberix.mobile.user.support.Navigator;

import org.apache.http.Header;

class ReceivingInfoLoadCallback implements ResponseCallback {
    final ReceivingInfoActivity activity;

    ReceivingInfoLoadCallback(ReceivingInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Header[] headers, ErrorResponse response) {
        Navigator.showToast(activity, response.getData());
    }

    @Override
    public void onSuccess(Header[] headers, Object object) {
        final DeliveryAreaListResponse response = (DeliveryAreaListResponse) object;
        // A null reply leaves the previous list and adapter in place.
        if (response != null) {
            activity.deliveryAreas =  response.getData();
            activity.areaAdapter = new AddressAdapter(activity, activity.deliveryAreas);
            activity.addressList.setAdapter(activity.areaAdapter);
        }
    }
}
