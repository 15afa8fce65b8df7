/*
 * Applies a successful set-default reply to the local LitePal address table, then closes the
 * address list with RESULT_OK. A failure only shows a toast, so the activity stays open and local
 * data is unchanged.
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

/**
 * 设默认地址
 */
class DefaultAddressCallback implements ResponseCallback {

    final DeliveryAddressListActivity activity;
    final DeliveryAddress address;

    DefaultAddressCallback(DeliveryAddressListActivity activity, DeliveryAddress address) {
        this.activity = activity;
        this.address = address;
    }

    @Override
    public void onFailure(Header[] headers, ErrorResponse response) {
        Navigator.showToast(activity, "提交失败");
    }

    @Override
    public void onSuccess(Header[] headers, Object response) {
        //联盟所有地址默认值设为0
        ContentValues values = new ContentValues();
        values.put("defaultvalue", 0);
        DataSupport.updateAll(DeliveryAddress.class, values, "league_id = ? and defaultvalue = ?",
                activity.app.getCurrentLeague().getLeague_id(), "1");
        // The flag is set on the in-memory address first. After every row of the current league is
        // reset to 0, update(getId()) writes this object's values back to its own row by local id.
        address.setDefaultValue(1);
        ContentValues resetValues = new ContentValues();
        resetValues.put("defaultValue", 0);
        DataSupport.updateAll(DeliveryAddress.class, resetValues, "league_id = ?", activity.app.getCurrentLeague().getLeague_id());
        ContentValues defaultValues = new ContentValues();
        defaultValues.put("defaultValue", 1);
        address.update(address.getId());
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
