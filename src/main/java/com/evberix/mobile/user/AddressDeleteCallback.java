/*
 * Handles the server reply to an address deletion started from the confirm dialog. It reaches the
 * list activity and the chosen row index through the confirm listener and then the click listener.
 * Both outcomes re-enable the layout that the confirm step disabled, and a success mirrors the
 * deletion in the local LitePal table and in the adapter.
 */
package com.evberix.mobile.user;

import com.evberix.mobile.user.bean.DeliveryAddress;
import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.support.Navigator;

import org.apache.http.Header;
import org.litepal.crud.DataSupport;

/**
 * 删除地址
 */
class AddressDeleteCallback implements ResponseCallback {

    final AddressDeleteConfirmListener parent;

    AddressDeleteCallback(AddressDeleteConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(Header[] headers, ErrorResponse response) {
        Navigator.setEnabledRecursive(parent.parent.activity.getWholeLayout(), true);
        Navigator.showToast(parent.parent.activity, response.getData());
    }

    @Override
    public void onSuccess(Header[] headers, Object response) {
        Navigator.setEnabledRecursive(parent.parent.activity.getWholeLayout(), true);
        // The local row is deleted before the adapter removal, because looking the address up by
        // position needs it still in the list.
        DataSupport.delete(DeliveryAddress.class, parent.parent.activity.addressAdapter.getAddresses().get(parent.parent.position).getId());
        parent.parent.activity.addressAdapter.removeAddress(parent.parent.position);
        if (parent.parent.activity.addressAdapter.getAddresses().isEmpty()) {
            parent.parent.activity.addressAdapter.setAddresses(null);
            parent.parent.activity.finish();
        }
    }
}
