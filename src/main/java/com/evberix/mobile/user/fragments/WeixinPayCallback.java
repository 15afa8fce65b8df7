/*
 * Receives the WeChat Pay parameters that PayTypeDialogListener requested and hands them to the
 * application to start the payment.
 */
package com.evberix.mobile.user.fragments;

import com.evberix.mobile.user.bean.WxPayParams;
import com.evberix.mobile.user.support.Navigator;
import com.evberix.mobile.user.net.WxPayResponseHandler;

final class WeixinPayCallback extends WxPayResponseHandler {
    final UnReceiveGoodsFragment fragment;

    WeixinPayCallback(UnReceiveGoodsFragment unReceiveGoodsFragment) {
        this.fragment = unReceiveGoodsFragment;
    }

    @Override
    public void onPayParams(WxPayParams params, String message) {
        // Null params mean the request failed: the progress dialog closes, the message is printed
        // and a failure toast appears.
        if(params == null) {
            Navigator.dismissProgress();
            System.out.println(message);
            Navigator.showToast(this.fragment.getActivity(), "支付失败");
        } else {
            // Calls getWxApi with the activity before sending and ignores its return value. The
            // progress dialog is not closed on this path.
            this.fragment.application.getWxApi(this.fragment.getActivity());
            String appid = params.getAppid();
            String prepayid = params.getPrepayid();
            String noncestr = params.getNoncestr();
            String timestamp = params.getTimestamp();
            String packageValue = params.getPackageValue();
            String sign = params.getSign();
            this.fragment.application.sendWxPayRequest(appid, prepayid, noncestr, timestamp, packageValue, sign);
        }

    }

    @Override
    public void onMessage(String message) {
        // A message-only reply is treated as a failure; unlike the null-params path, the progress
        // dialog is not dismissed here.
        System.out.println(message);
        Navigator.showToast(this.fragment.getActivity(), "支付失败");
    }
}
