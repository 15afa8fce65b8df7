/*
 * Status response carrying one PromotionRule payload in data, null until setData is called.
 */
package com.evberix.mobile.user.response;

import com.evberix.mobile.user.bean.PromotionRule;

import java.io.Serializable;

public class PromotionRuleResponse extends StatusResponse implements Serializable {
    private PromotionRule data;

    public PromotionRule getData() {
        return data;
    }

    public void setData(PromotionRule data) {
        this.data = data;
    }
}
