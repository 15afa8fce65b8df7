/*
 * Handles the choice made in the pay-type dialog that UnReceiveGoodsFragment.showPayDialog builds
 * for one order. Item 0 (online payment) copies the order into an OrderDraft, saves the draft to a
 * file and starts the order's payment method. Item 1 (cash on delivery) asks the server to change
 * the order's pay type.
 */
package com.evberix.mobile.user.fragments;

import android.content.DialogInterface;

import com.evberix.mobile.user.bean.Order;
import com.evberix.mobile.user.bean.OrderDraft;
import com.evberix.mobile.user.support.Navigator;
import com.evberix.mobile.user.net.BingoRequests;
import com.evberix.mobile.user.util.FileUtils;

class PayTypeDialogListener implements DialogInterface.OnClickListener {
    final UnReceiveGoodsFragment fragment;
    final Order order;

    PayTypeDialogListener(UnReceiveGoodsFragment unReceiveGoodsFragment, Order order) {
        this.fragment = unReceiveGoodsFragment;
        this.order = order;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        switch(which) {
            case 0:
                // Throws NumberFormatException if pay_type is not an integer string.
                int payType = Integer.parseInt(order.getPay_type());
                OrderDraft draft = new OrderDraft();
                draft.setPlaceOrder(true);
                draft.setPayType(payType);
                draft.setOrderno(order.getOrderno());
                draft.setOrder_id(order.getId());
                draft.setUser_id(order.getUser_id());
                draft.setSendType(order.getSend_type());

                // Send type 1 copies the delivery area, street, phone, name and receive time. Any
                // other value keeps only the phone and stores addr1 through setZitiAddress.
                if(order.getSend_type() == 1) {
                    draft.setArea(order.getAddr2());
                    draft.setStreet(order.getAddr3());
                    draft.setPhone(order.getTel());
                    draft.setName(order.getRealname());
                    draft.setTime(order.getReciveTime());
                } else {
                    draft.setPhone(order.getTel());
                    draft.setZitiAddress(order.getAddr1());
                }

                draft.setJump(2);
                // The draft is saved under the name "successorder" before either payment path
                // starts.
                FileUtils.writeObject(fragment.getActivity(), draft, "successorder");
                // Pay type 2 opens Alipay and pay type 1 goes through WeChat Pay. Any other value
                // saves the draft but starts no payment.
                if(payType == 2) {
                    Navigator.openAlipay(this.fragment.getActivity(), order.getId(), order.getUser_id());
                }

                if(payType == 1) {
                    // Without the WeChat app installed, only a toast appears. Otherwise a progress
                    // dialog shows while the pay parameters are requested, and WeixinPayCallback
                    // handles the reply.
                    if(!this.fragment.application.isWxInstalled()) {
                        Navigator.showToast(this.fragment.getActivity(), "亲，您还没有安装微信App，赶紧安装先！");
                    } else {
                        Navigator.showProgress(this.fragment.getActivity(), "请稍等...");
                        BingoRequests.requestWeixinPay(this.fragment.getActivity(), this.fragment.application.getAppConfig(), "Api/Pay/weixin_pay", order.getOrderno(), new WeixinPayCallback(this.fragment));
                    }
                }
                break;
            case 1:
                // The layout stays locked until OrderOperateCallback answers the changetype
                // request.
                Navigator.setEnabledRecursive(this.fragment.wholeLayout, false);
                this.fragment.operateOrder("changetype", this.order);
        }

    }
}
