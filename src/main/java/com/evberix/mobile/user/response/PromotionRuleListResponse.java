/*
 * Status response whose data field holds a list of PromotionRule entries; it stays null until set.
 */
package com.evberix.mobile.user.response;

import com.evberix.mobile.user.bean.PromotionRule;

import java.io.Serializable;
import java.util.List;

public class PromotionRuleListResponse extends StatusResponse implements Serializable {
    private List<PromotionRule> data;

    public List<PromotionRule> getData() {
        return data;
    }

    public void setData(List<PromotionRule> data) {
        this.data = data;
    }
}
