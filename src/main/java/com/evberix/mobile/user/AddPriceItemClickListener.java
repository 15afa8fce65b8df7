/*
 * Handles a tap on an add-on price item in the settlement screen. The tap is refused with a toast
 * until the cart total plus promotion adjustment reaches the activity's totalPrice threshold.
 * Otherwise it stores the selected id, drops a voucher whose minimum spend is no longer met, and
 * refreshes the total text. All state it reads and writes lives in shared SettlementActivity
 * fields.
 */
package com.evberix.mobile.user;

import android.view.View;
import android.widget.AdapterView;

import com.evberix.mobile.user.support.Navigator;

final class AddPriceItemClickListener implements AdapterView.OnItemClickListener {
    final SettlementActivity activity;

    AddPriceItemClickListener(SettlementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // adjustment holds promotion savings as a negative number, since
        // AvailableActivitiesCallback subtracts them. For example, a total of 50 with an
        // adjustment of -5 gives 45, which is refused against a threshold of 48.
        if (activity.priceSummary.totalPrice + activity.priceSummary.adjustment < activity.totalPrice) {
            Navigator.showToast(activity, "亲，够满" + activity.totalPrice + "元，才能享受加价格优惠哦！");
            return;
        }
        // selectItem marks the row in the cart and returns the id that is kept as addPriceId.
        activity.addPriceId = activity.cartAdapter.selectItem(position, activity.cart);
        if (activity.voucherEnabled) {
            // The voucher check adds deduction on top of the adjusted total, the same sum
            // RetryCouponClickListener passes on when a voucher is reselected.
            if (activity.priceSummary.totalPrice + activity.priceSummary.adjustment + activity.priceSummary.deduction < activity.voucherMinUse) {
                activity.voucherId = "";
                activity.voucherCode = "";
                activity.voucherInfo = "";
                activity.priceSummary.surcharge = 0f;
                // surcharge is reset first, so the discount text is computed without the dropped
                // voucher.
                activity.discountPrice.setText("优惠：" + activity.priceSummary.getAdjustedAmount() + "元");
                activity.voucher.setText("请选择或输入代金券");
            }
        }

        activity.totalPriceText.setText("总价：" + activity.cart.getTotalPrice() + "元");
    }
}
