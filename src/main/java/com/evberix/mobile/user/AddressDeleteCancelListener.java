/*
 * Closes the delete confirmation when the user declines; no request is sent, so the layout is not
 * disabled and the list stays unchanged.
 */
package com.evberix.mobile.user;

import android.content.DialogInterface;

import com.evberix.mobile.user.support.Navigator;

/**
 * 选择取消删除地址
 */
class AddressDeleteCancelListener implements DialogInterface.OnClickListener {

    final AddressDeleteClickListener parent;

    AddressDeleteCancelListener(AddressDeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Navigator.dismissAlert();
    }

}
