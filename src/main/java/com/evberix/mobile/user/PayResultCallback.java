/*
 * Handles the WeChat pay parameters for the settlement activity. Null params count as failure: the
 * progress is dismissed, the message is printed, a toast is shown and the activity finishes.
 * Otherwise the six parameter fields are forwarded to app.sendWxPayRequest. onMessage is another
 * failure path that finishes without dismissing the progress.
 */
package com.evberix.mobile.user;

import com.evberix.mobile.user.bean.WxPayParams;
import com.evberix.mobile.user.net.WxPayResponseHandler;
import com.evberix.mobile.user.support.Navigator;

final class PayResultCallback extends WxPayResponseHandler {
    final SettlementActivity activity;

    PayResultCallback(SettlementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPayParams(WxPayParams params, String message) {
        if (params == null) {
            Navigator.dismissProgress();
            System.out.println(message);
            Navigator.showToast(activity.getApplicationContext(), "支付失败");
            activity.finish();
        } else {
            // getWxApi is called before sending the request, and its return value is not used.
            activity.app.getWxApi(activity.getApplicationContext());
            String appId = params.getAppid();
            String prepayId = params.getPrepayid();
            String nonceStr = params.getNoncestr();
            String timestamp = params.getTimestamp();
            String pack = params.getPackageValue();
            String sign = params.getSign();
            // On this path the activity stays open and the progress is not dismissed here.
            activity.app.sendWxPayRequest(appId, prepayId, nonceStr, timestamp, pack, sign);
        }
    }

    @Override
    public void onMessage(String message) {
        System.out.println(message);
        Navigator.showToast(activity.getApplicationContext(), "支付失败");
        activity.finish();
    }
}
