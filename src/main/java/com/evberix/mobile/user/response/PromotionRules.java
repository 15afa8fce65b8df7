/*
 * Payload for PromotionResponse that holds two OrderRemark entries, BuyNGetOne and man_x_jian_y,
 * each null until its setter is called.
 */
package com.evberix.mobile.user.response;

import java.io.Serializable;

public class PromotionRules implements Serializable {
    private com.evberix.mobile.user.bean.OrderRemark BuyNGetOne;
    private com.evberix.mobile.user.bean.OrderRemark man_x_jian_y;
    /**
     * Back-reference fixed at construction; because the only constructor requires it, a
     * PromotionRules can't be built without a PromotionResponse.
     */
    final PromotionResponse response;

    public PromotionRules(PromotionResponse response) {
        this.response = response;
    }

    public com.evberix.mobile.user.bean.OrderRemark getBuyNGetOne() {
        return BuyNGetOne;
    }

    public com.evberix.mobile.user.bean.OrderRemark getMan_x_jian_y() {
        return man_x_jian_y;
    }

    public void setBuyNGetOne(com.evberix.mobile.user.bean.OrderRemark buyNGetOne) {
        BuyNGetOne = buyNGetOne;
    }

    public void setMan_x_jian_y(com.evberix.mobile.user.bean.OrderRemark man_x_jian_y) {
        this.man_x_jian_y = man_x_jian_y;
    }
}
