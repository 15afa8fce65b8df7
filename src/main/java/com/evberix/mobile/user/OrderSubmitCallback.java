/*
 * Finishes a successful order submission. It clears the cart and builds an OrderDraft from the
 * reply's ids and the settlement state. It saves the draft under "successorder", opens the payment
 * screen chosen by payType, and finishes. Failure only dismisses the progress and shows the
 * server's text, leaving the screen open.
 */
package com.evberix.mobile.user;

import android.content.Intent;

import com.evberix.mobile.user.bean.OrderDraft;
import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.response.OrderIdentityResponse;
import com.evberix.mobile.user.support.Navigator;
import com.evberix.mobile.user.util.FileUtils;
import com.evberix.mobile.user.wxapi.WXPayEntryActivity;

import org.apache.http.Header;

class OrderSubmitCallback implements ResponseCallback {
    final SettlementActivity activity;
    /**
     * Text supplied when the order was submitted, stored unchanged in the draft.
     */
    final String info;

    OrderSubmitCallback(SettlementActivity activity, String info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onSuccess(Header[] headers, Object responseBody) {
        Navigator.dismissProgress();
        // The cart is emptied as soon as the success reply arrives, before the draft is built.
        activity.cart.clear();
        OrderIdentityResponse response = (OrderIdentityResponse) responseBody;
        OrderDraft draft = new OrderDraft();
        draft.setPlaceOrder(false);
        draft.setSendType(activity.receiveType);
        draft.setPayType(activity.payType);
        draft.setInfo(info);
        // The payable total is taken from priceSummary at reply time.
        draft.setTotal_fee(activity.priceSummary.getPayableTotal());
        draft.setCreate_time(System.currentTimeMillis());
        draft.setOrderno(response.getData().getOrderno());

        draft.setOrder_id(response.getData().getOrder_id());
        draft.setUser_id(response.getData().getUser_id());
        // receiveType 1 takes the address, delivery time and the fee held in
        // priceSummary.discount. Any other value is treated as pickup, with the typed phone, the
        // configured pickup address and a fee of 0.
        if (activity.receiveType == 1) {
            draft.setArea(activity.address.getArea_name());
            draft.setStreet(activity.address.getStreet());
            draft.setPhone(activity.address.getPhone());
            draft.setName(activity.address.getContacts());
            draft.setTime(activity.deliveryTime.getReciveTime());
            draft.setDelivery_fee(activity.priceSummary.discount);
        } else {
            draft.setPhone(activity.zitiPhone.getText().toString());
            draft.setZitiAddress(activity.config.getAbholung_address());
            draft.setDelivery_fee(0);
        }
        // The draft is written before any payment screen starts.
        FileUtils.writeObject(activity, draft, "successorder");
        // payType 0 opens WXPayEntryActivity, and 1 or 2 open the confirm-pay screen. Any other
        // value opens nothing, but the activity still finishes.
        if (activity.payType == 0) {
            Intent intent = new Intent(activity, WXPayEntryActivity.class);
            activity.startActivity(intent);
        } else if (activity.payType == 1 || activity.payType == 2) {
            Navigator.openConfirmPay(activity);
        }
        activity.finish();
    }

    @Override
    public void onFailure(Header[] headers, ErrorResponse errorResponse) {
        Navigator.dismissProgress();
        Navigator.showToast(activity, errorResponse.getData());
    }
}
