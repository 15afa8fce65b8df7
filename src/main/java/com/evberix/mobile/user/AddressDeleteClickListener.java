/*
 * Reacts to a row's delete button by recording that row's list position, then opens a confirmation
 * dialog whose two listeners both hold this object.
 */
package com.evberix.mobile.user;

import android.view.View;

import com.evberix.mobile.user.support.Navigator;

/**
 * 删除地址的确认事件
 */
final class AddressDeleteClickListener implements View.OnClickListener {

    final DeliveryAddressListActivity activity;

    /**
     * Kept in a field because the confirm listener and its server callback read it later, after
     * the dialog has closed.
     */
    int position;

    AddressDeleteClickListener(DeliveryAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete:
                position = activity.listView.getPositionForView(v);
                Navigator.showConfirmDialog(activity,
                        "删除地址",
                        "你确定要删除该地址?",
                        new AddressDeleteConfirmListener(this),
                        new AddressDeleteCancelListener(this));
                break;
        }
    }

}
