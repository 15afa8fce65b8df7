/*
 * Groups the three parts of a checkout response: a PickupInfo, a DefaultAddress and a
 * PromotionActivity, each set and read by reference.
 */
package com.evberix.mobile.user.bean;

import java.io.Serializable;

public class CheckoutInfo implements Serializable {

    private PickupInfo ziti;
    private DefaultAddress default_address;
    private PromotionActivity activity;

    /**
     * Reads the same field as getActivity, so setActivity changes what both methods return.
     */
    public PromotionActivity deductionActivity() {
        return activity;
    }

    public PromotionActivity getActivity() {
        return activity;
    }

    public DefaultAddress getDefault_address() {
        return default_address;
    }

    public PickupInfo getZiti() {
        return ziti;
    }

    public void setActivity(PromotionActivity activity) {
        this.activity = activity;
    }

    public void setDefault_address(DefaultAddress default_address) {
        this.default_address = default_address;
    }

    public void setZiti(PickupInfo ziti) {
        this.ziti = ziti;
    }
}
