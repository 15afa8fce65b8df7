/*
 * Status response whose data is a PromotionRules object from this same package.
 */
package com.evberix.mobile.user.response;

import java.io.Serializable;

public class PromotionResponse extends StatusResponse implements Serializable {
    private PromotionRules data;

    public PromotionRules getData() {
        return data;
    }

    public void setData(PromotionRules data) {
        this.data = data;
    }
}
