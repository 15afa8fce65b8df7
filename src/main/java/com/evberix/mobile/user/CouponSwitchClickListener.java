/*
 * Toggles voucher use on the settlement screen. Each tap flips voucherEnabled. Both branches clear
 * the voucher id and surcharge, then refresh the discount and total texts. Turning it on enables
 * the voucher row and highlights the on switch. Turning it off saves the previous voucherId into
 * extraInfo, disables the row and labels the voucher as not used.
 */
package com.evberix.mobile.user;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

final class CouponSwitchClickListener implements View.OnClickListener {
    final SettlementActivity activity;

    CouponSwitchClickListener(SettlementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.voucherEnabled = !activity.voucherEnabled;
        if (activity.voucherEnabled) {
            activity.voucherLayout.setEnabled(true);
            activity.voucherId = "";
            activity.voucherInfo = "";
            activity.switchOn.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.switch_on_selected_bg));
            activity.switchOff.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // surcharge is zeroed so the discount text no longer includes a voucher amount.
            activity.priceSummary.surcharge = 0f;
            activity.discountPrice.setText("优惠：" + activity.priceSummary.getAdjustedAmount() + "元");
            activity.totalPriceText.setText("总价：" + activity.cart.getTotalPrice() + "元");
        } else {
            // This must be read before voucherId is cleared a few lines below, or extraInfo would
            // get the cleared value.
            activity.extraInfo = activity.voucherId;
            activity.voucher.setText("不用代金券");
            activity.voucherLayout.setEnabled(false);
            activity.voucherCode = "";
            activity.voucherId = "";
            activity.switchOff.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.switch_off_selected_bg));
            activity.switchOn.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            activity.priceSummary.surcharge = 0f;
            activity.discountPrice.setText("优惠：" + activity.priceSummary.getAdjustedAmount() + "元");
            activity.totalPriceText.setText("总价：" + activity.cart.getTotalPrice() + "元");
        }
    }
}
