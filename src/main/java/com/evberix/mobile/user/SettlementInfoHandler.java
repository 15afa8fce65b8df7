/*
 * Applies the checkout info response to the settlement screen. It reads the optional offers
 * (add-price products, buy-N-get-one and full reduction) and shows or hides their panels, and the
 * offers apply only when fruitType is "normal". It folds each offer's saving into pricePending and
 * writes the discount label. It then sets up the pickup option, loads the league's default
 * delivery address and adds pricePending to priceSummary.adjustment before showing the total.
 */
package com.evberix.mobile.user;

import android.view.View;

import com.evberix.mobile.user.adapter.AddPriceAdapter;
import com.evberix.mobile.user.bean.CartSummary;
import com.evberix.mobile.user.bean.DeliveryAddress;
import com.evberix.mobile.user.bean.OrderRemark;
import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.response.CheckoutInfoResponse;
import com.evberix.mobile.user.support.Navigator;
import com.evberix.mobile.user.util.SystemUtil;

import java.util.List;

import org.apache.http.Header;
import org.litepal.crud.DataSupport;

class SettlementInfoHandler implements ResponseCallback {

    final SettlementActivity activity;

    SettlementInfoHandler(SettlementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Header[] headers, ErrorResponse errorResponse) {
        Navigator.showToast(activity, errorResponse.getData());
    }

    @Override
    public void onSuccess(Header[] headers, Object response) {
        CheckoutInfoResponse settlementResponse = (CheckoutInfoResponse) response;
        CartSummary cartSummary = null;
        OrderRemark buyNGetOne = null;
        OrderRemark fullReduction = null;
        // Without an activity block, all three offers stay null, so every offer panel below is
        // hidden.
        if (settlementResponse.getData().getActivity() != null) {
            cartSummary = settlementResponse.getData().getActivity().getAdd_price();
            buyNGetOne = settlementResponse.getData().getActivity().getBuyNGetOne();
            fullReduction = settlementResponse.getData().getActivity().getMan_x_jian_y();
        }
        // The panel is shown if either offer exists, and each intro line is shown only for the
        // offer that exists.
        if ((buyNGetOne != null || fullReduction != null)
                && activity.fruitType.equals("normal")) {
            activity.fullReductionLayout.setVisibility(View.VISIBLE);

            if (buyNGetOne == null) {
                activity.intro1
                        .setVisibility(View.GONE);
            } else {
                activity.intro1
                        .setVisibility(View.VISIBLE);
            }

            if (fullReduction == null) {
                activity.intro2
                        .setVisibility(View.GONE);
            } else {
                activity.intro2
                        .setVisibility(View.VISIBLE);
            }

        } else {

            activity.fullReductionLayout.setVisibility(View.GONE);

        }
        //额外加价商品
        if (cartSummary != null && activity.fruitType.equals("normal")) {
            // With an add-price offer, totalPrice is set to the offer's minimum order fee.
            activity.totalPrice = cartSummary
                    .getMin_order_fee();
            activity.addPriceLayout.setVisibility(View.VISIBLE);
            activity.cartAdapter = new AddPriceAdapter(activity,
                    cartSummary.getProduct());
            activity.addPriceList
                    .setAdapter(activity.cartAdapter);
            // The list height is set to fit its rows, since the list is shown in full inside the
            // settlement layout.
            SystemUtil
                    .setListViewHeightToContent(activity.addPriceList);
        } else {
            activity.addPriceLayout
                    .setVisibility(View.GONE);
        }

        if (buyNGetOne != null && activity.fruitType.equals("normal")) {
            // The old saving is added back before the new one is subtracted, so a repeated
            // response replaces the saving instead of stacking it. For example, pricePending 0
            // with save "5" gives -5, and the same response again gives +5 then -5, which is still
            // -5.
            activity.pricePending += activity.reducedTotal;
            // A save string that is not a number makes parseFloat throw NumberFormatException out
            // of onSuccess.
            activity.reducedTotal = Float.parseFloat(buyNGetOne
                    .getSave());
            activity.pricePending -= activity.reducedTotal;
            activity.intro1.setText(buyNGetOne.getRemark());
            // The discount label shows pricePending, which is negative when savings apply (for
            // example -5.0).
            activity.discountPrice.setText("优惠：" + activity.pricePending + "元");
            activity.discountPrice
                    .setVisibility(View.VISIBLE);
        }
        if (fullReduction != null && activity.fruitType.equals("normal")) {
            // Same replace-not-stack step as above, for the second offer's saving held in
            // fullReductionTotal.
            activity.pricePending += activity.fullReductionTotal;
            activity.fullReductionTotal = Float.parseFloat(fullReduction
                    .getSave());
            activity.pricePending -= activity.fullReductionTotal;
            activity.intro2.setText(fullReduction.getRemark());
            activity.discountPrice.setText("优惠：" + activity.pricePending + "元");
            activity.discountPrice
                    .setVisibility(View.VISIBLE);
        }

        // Pickup is offered only when the server flags it with is_abholung == 1. Its phone number,
        // address and image are then shown, and the receive-type choice replaces the fixed
        // delivery type.
        if (settlementResponse.getData().getZiti() != null &&
                settlementResponse.getData().getZiti().getIs_abholung() == 1) {
            activity.config = settlementResponse.getData().getZiti();
            activity.bingoPhone.setText("电话："
                    + activity.config.getSer_tel());
            activity.zitiAddress.setText(activity.config
                    .getAbholung_address());
            activity.imageLoader.displayImage(
                    activity.config.getAbholung_img(),
                    activity.popupImage,
                    activity.imageOptions);
            activity.deliveryType.setVisibility(View.GONE);
            activity.receiveTypeGroup.setVisibility(View.VISIBLE);
        } else {
            activity.deliveryType.setVisibility(View.VISIBLE);
            activity.receiveTypeGroup
                    .setVisibility(View.GONE);
        }

        //查询当前联盟的默认收货地址
        List<DeliveryAddress> deliveryAddresses = DataSupport
                .where("league_id = ? and defaultvalue = ?",
                        activity.app.getCurrentLeague().getLeague_id(),
                        "1").find(
                        DeliveryAddress.class);
        // The address is loaded and refreshed only when the current league has at least one
        // default address; otherwise the address fields keep their state.
        if (deliveryAddresses != null
                && !deliveryAddresses.isEmpty()) {
            activity.loadDeliveryAddress();
            activity.refreshAddress();
        }
        if (activity.fruitType.equals("normal")) {
            // The net offer total is added to priceSummary.adjustment, so savings lower it.
            activity.priceSummary.adjustment += activity.pricePending;
        }
        activity.totalPriceText.setText("总价："
                + activity.cart.getTotalPrice() + "元");
    }

}
