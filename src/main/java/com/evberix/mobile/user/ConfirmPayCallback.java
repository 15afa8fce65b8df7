/*
 * Receives the WeChat Pay parameters returned after an order is created and hands them to the
 * application object, which launches the payment. Missing parameters and a message reply both end
 * the flow with a payment-failed toast and closing the activity.
 */
package com.evberix.mobile.user;

import com.evberix.mobile.user.bean.WxPayParams;
import com.evberix.mobile.user.net.WxPayResponseHandler;
import com.evberix.mobile.user.support.Navigator;

/**
 * 创建订单后获得微信支付的参数
 */
final class ConfirmPayCallback extends WxPayResponseHandler {

    final ConfirmPayActivity activity;

    ConfirmPayCallback(ConfirmPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPayParams(WxPayParams response, String errMsg) {
        // A null parameter set means the order step failed; the progress dialog is dismissed here,
        // and the error detail goes only to standard output.
        if (response == null) {
            Navigator.dismissProgress();
            System.out.println(errMsg);
            Navigator.showToast(activity.getApplicationContext(), "支付失败");
            activity.finish();
            return;
        }
        // 传入上下文
        activity.app.getWxApi(activity.getApplicationContext());
        //封装支付参数
        String appid = response.getAppid();
        // sendWxPayRequest takes its arguments in this order: appid, prepay id, nonce, timestamp, package
        // value, sign.
        String prepayId = response.getPrepayid();
        String nonceStr = response.getNoncestr();
        String timestamp = response.getTimestamp();
        String packageValue = response.getPackageValue();
        String sign = response.getSign();
        // 开始调起支付，传入支付相应参数
        activity.app.sendWxPayRequest(appid, prepayId, nonceStr, timestamp, packageValue, sign);
    }

    /**
     * Treated as a payment failure: the text is printed, a toast is shown and the activity is
     * closed.
     */
    @Override
    public void onMessage(String messages) {
        System.out.println(messages);
        Navigator.showToast(activity.getApplicationContext(), "支付失败");
        activity.finish();
    }
}
