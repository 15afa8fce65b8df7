/*
 * Applies the promotions returned for the current cart on the settlement screen. It resets
 * adjustment, then subtracts the buy-N-get-one and man_x_jian_y savings when fruitType is
 * "normal". Next it rechecks the add-on item and the voucher against the new totals, sets the
 * delivery fee and refreshes the texts. The order matters: the add-on, voucher and fee checks must
 * see adjustment after both savings are applied.
 */
package com.evberix.mobile.user;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.evberix.mobile.user.bean.OrderRemark;
import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.response.PromotionResponse;
import com.evberix.mobile.user.support.Navigator;

import org.apache.http.Header;

class AvailableActivitiesCallback implements ResponseCallback {
    final SettlementActivity activity;

    AvailableActivitiesCallback(SettlementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Header[] headers, Object responseBody) {
        // The layout is re-enabled on both success and failure.
        Navigator.setEnabledRecursive(activity.getWholeLayout(), true);
        PromotionResponse response = (PromotionResponse) responseBody;
        // Resetting to zero before subtracting keeps repeated reloads from piling up savings.
        // Saves of "5" and "10" give -15 on every reload, not -30 on the second.
        activity.priceSummary.adjustment = 0f;
        activity.pricePending = 0f;
        // Null response data leaves both results null, which hides the promotion section.
        OrderRemark reducedResult = null;
        OrderRemark discountResult = null;
        if (response.getData() != null) {
            reducedResult = response.getData().getBuyNGetOne();
            discountResult = response.getData().getMan_x_jian_y();
        }
        if (discountResult == null && reducedResult == null) {
            activity.fullReductionLayout.setVisibility(View.GONE);
        } else if (!activity.fruitType.equals("normal")) {
            activity.fullReductionLayout.setVisibility(View.GONE);
        } else {
            activity.fullReductionLayout.setVisibility(View.VISIBLE);
            if (reducedResult == null) {
                activity.intro1.setVisibility(View.GONE);
            } else {
                activity.intro1.setVisibility(View.VISIBLE);
            }

            if (discountResult == null) {
                activity.intro2.setVisibility(View.GONE);
            } else {
                activity.intro2.setVisibility(View.VISIBLE);
            }
        }

        if (reducedResult != null) {
            if (activity.fruitType.equals("normal")) {
                // The save string goes through Float.parseFloat, so a non-numeric value throws
                // NumberFormatException.
                activity.reducedTotal = Float.parseFloat(reducedResult.getSave());
                activity.priceSummary.adjustment -= activity.reducedTotal;
                activity.intro1.setText(reducedResult.getRemark());
                activity.discountPrice.setText("优惠：" + activity.priceSummary.getAdjustedAmount() + "元");
                activity.discountPrice.setVisibility(View.VISIBLE);
            }
        }
        if (discountResult != null) {
            if (activity.fruitType.equals("normal")) {
                activity.fullReductionTotal = Float.parseFloat(discountResult.getSave());
                activity.priceSummary.adjustment -= activity.fullReductionTotal;
                activity.intro2.setText(discountResult.getRemark());
                activity.discountPrice.setText("优惠：" + activity.priceSummary.getAdjustedAmount() + "元");
                activity.discountPrice.setVisibility(View.VISIBLE);
            }
        }

        // This check runs after the savings. A totalPrice of 60 with -15 adjustment gives 45,
        // which is below a threshold of 50, so the chosen add-on item is cleared.
        if (activity.priceSummary.totalPrice + activity.priceSummary.adjustment < activity.totalPrice) {
            activity.cartAdapter.clearSelection(activity.cart);
            activity.addPriceId = "";
        }
        // The voucher is checked only when one is selected. Its minimum is compared against the
        // adjusted total plus deduction.
        if (!TextUtils.isEmpty(activity.voucherId)) {
            if ((activity.priceSummary.totalPrice + activity.priceSummary.adjustment + activity.priceSummary.deduction) < activity.voucherMinUse) {
                activity.voucherId = "";
                activity.voucherInfo = "";
                activity.priceSummary.surcharge = 0f;
                activity.voucherMoney = 0f;
                activity.discountPrice.setText("优惠：" + activity.priceSummary.getAdjustedAmount() + "元");
                activity.voucher.setText("请选择或输入代金券");
                // The dialog's button hands this callback to RetryCouponClickListener, which
                // reopens voucher selection.
                new AlertDialog.Builder(activity).setMessage("请重新选择优惠券").setPositiveButton("确定", new RetryCouponClickListener(this)).create().show();
            }
        }
        // Delivery is free when receiveType is 2 or the sum reaches feeThreshold. For example, a
        // sum of 48 against a threshold of 50 charges deliveryFee.
        if (activity.receiveType == 2 || (activity.priceSummary.totalPrice + activity.priceSummary.deduction + activity.priceSummary.getAdjustedAmount() >= activity.feeThreshold)) {
            activity.priceSummary.discount = 0;
            activity.expenses.setText("运费：0.00元");
        } else {
            // priceSummary.discount carries the delivery fee charged, and OrderSubmitCallback
            // copies it into the order draft.
            activity.priceSummary.discount = activity.deliveryFee;
            activity.expenses.setText("运费：" + activity.deliveryFee + "元");
        }

        // The cart total is read only after all adjustments, surcharge and fee above are settled.
        activity.totalPriceText.setText("总价：" + activity.cart.getTotalPrice() + "元");
        activity.totalCount.setText("共" + activity.cart.getCount() + "份水果");
    }

    @Override
    public void onFailure(Header[] headers, ErrorResponse errorResponse) {
        Navigator.setEnabledRecursive(activity.getWholeLayout(), true);
        Navigator.showToast(activity, "亲，网络出错了");
    }
}
