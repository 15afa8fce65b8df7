/*
 * Combines a Deliveryman, an OrderSummary and a list of CartProduct items into one order detail
 * object.
 */
package com.evberix.mobile.user.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetail implements Serializable {

    private Deliveryman deliveryman;
    private OrderSummary order;
    /**
     * The list is kept by reference; setProduct stores the caller's list and getProduct returns
     * the same list.
     */
    private List<CartProduct> product;

    public Deliveryman getDeliveryman() {
        return deliveryman;
    }

    public OrderSummary getOrder() {
        return order;
    }

    public List<CartProduct> getProduct() {
        return product;
    }

    public void setDeliveryman(Deliveryman deliveryman) {
        this.deliveryman = deliveryman;
    }

    public void setOrder(OrderSummary order) {
        this.order = order;
    }

    public void setProduct(List<CartProduct> product) {
        this.product = product;
    }
}
