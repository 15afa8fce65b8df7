/*
 * Runs when the user confirms deletion: it closes the dialog, disables the whole layout so no
 * second action starts meanwhile, and sends the delete request for the address at the recorded
 * position, with AddressDeleteCallback handling the reply.
 */
package com.evberix.mobile.user;

import android.content.DialogInterface;

import com.evberix.mobile.user.net.BingoRequests;
import com.evberix.mobile.user.support.Navigator;

/**
 * 选择删除地址
 */
class AddressDeleteConfirmListener implements DialogInterface.OnClickListener {

    final AddressDeleteClickListener parent;

    AddressDeleteConfirmListener(AddressDeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Navigator.dismissAlert();
        Navigator.setEnabledRecursive(parent.activity.getWholeLayout(), false);
        // The request carries the server-side address_id, while the callback later deletes the
        // local row by its getId value.
        BingoRequests.deleteAddress(parent.activity, parent.activity.app.getAppConfig(),
                parent.activity.addressAdapter.getAddresses().get(parent.position).getAddress_id(),
                "Api/Users/address_delete", new AddressDeleteCallback(this));
    }
}
