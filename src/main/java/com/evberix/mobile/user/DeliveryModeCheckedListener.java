/*
 * Switches the settlement screen between home delivery (receiveType 1) and self-pickup
 * (receiveType 2). The switch sets the freight charge kept in priceSummary.discount, shows the
 * address fields or the pickup fields, and sets the delivery time options. The freight and total
 * labels are then rewritten from the updated state.
 */
package com.evberix.mobile.user;

import android.view.View;
import android.widget.RadioGroup;

class DeliveryModeCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final SettlementActivity activity;

    DeliveryModeCheckedListener(SettlementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // An unknown id leaves every field unchanged, but the two labels below are still
        // rewritten.
        switch (checkedId) {
            case R.id.delivery_to_home:
                activity.receiveType = 1;
                // Freight is waived once the cart total reaches feeThreshold. For example, with a
                // threshold of 49, a total of 50 gives 0 and a total of 30 gives deliveryFee.
                if (activity.cart.getTotalPrice() >= activity.feeThreshold) {
                    activity.priceSummary.discount = 0f;
                } else {
                    activity.priceSummary.discount = activity.deliveryFee;
                }
                activity.receivingInfoLayout
                        .setVisibility(View.VISIBLE);
                activity.zitiAddressLayout
                        .setVisibility(View.GONE);
                activity.zitiPhoneLayout
                        .setVisibility(View.GONE);
                activity.timeLabel
                        .setText("收货时间：");
                // The picker is refilled with the delivery days the activity already holds.
                activity.deliveryTimePicker
                        .setDeliverDays(activity.deliveryDays);
                activity.expenses
                        .setVisibility(View.VISIBLE);
                break;
            case R.id.ziti:
                // Pickup never charges freight and empties the time picker; home delivery restores
                // the saved deliveryDays.
                activity.receiveType = 2;
                activity.priceSummary.discount = 0f;
                activity.receivingInfoLayout
                        .setVisibility(View.GONE);
                activity.zitiAddressLayout
                        .setVisibility(View.VISIBLE);
                activity.zitiPhoneLayout
                        .setVisibility(View.VISIBLE);
                activity.timeLabel
                        .setText("自提时间：");
                activity.deliveryTimePicker
                        .setDeliverDays(null);
                activity.expenses
                        .setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // The value shown as freight is priceSummary.discount, which is the same field set in the
        // switch above.
        activity.expenses.setText("运费："
                + activity.priceSummary.discount + "元");
        // The total comes only from cart.getTotalPrice(); this method does not add the freight to
        // it.
        activity.totalPriceText.setText("总价："
                + activity.cart.getTotalPrice() + "元");
    }

}
