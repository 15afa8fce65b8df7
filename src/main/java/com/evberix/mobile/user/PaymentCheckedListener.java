/*
 * Maps the checked payment radio button to payType 0, 1 or 2; any other id leaves payType as it
 * was.
 */
package com.evberix.mobile.user;

import android.widget.RadioGroup;

class PaymentCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final SettlementActivity activity;

    PaymentCheckedListener(SettlementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.pay:
                activity.payType = 0;
                break;
            case R.id.weixin_pay:
                activity.payType = 1;
                break;
            case R.id.zhifubao_pay:
                activity.payType = 2;
                break;
            default:
                break;
        }
    }

}
