/*
 * Holds the promotion details of a checkout: a CartSummary and two OrderRemark values.
 */
package com.evberix.mobile.user.bean;

import java.io.Serializable;

public class PromotionActivity implements Serializable {

    private CartSummary add_price; // 加价购
    private OrderRemark BuyNGetOne; // 满赠
    private OrderRemark man_x_jian_y; // 满减

    public CartSummary getAdd_price() {
        return add_price;
    }

    public OrderRemark getBuyNGetOne() {
        return BuyNGetOne;
    }

    public OrderRemark getMan_x_jian_y() {
        return man_x_jian_y;
    }

    public void setAdd_price(CartSummary add_price) {
        this.add_price = add_price;
    }

    /**
     * The field name starts with a capital letter, so it differs from the parameter only by case
     * and needs no this prefix.
     */
    public void setBuyNGetOne(OrderRemark buyNGetOne) {
        BuyNGetOne = buyNGetOne;
    }

    public void setMan_x_jian_y(OrderRemark man_x_jian_y) {
        this.man_x_jian_y = man_x_jian_y;
    }
}
