/*
 * Groups two lists of ProductItem, groupbuy and product, with an is_new_user int. Both lists are
 * null until set and are shared by reference, and is_new_user defaults to 0.
 */
package com.evberix.mobile.user.bean;

import java.io.Serializable;
import java.util.List;

public class ProductList implements Serializable {
    private List<ProductItem> groupbuy;
    /**
     * An int, so an unset value reads as 0.
     */
    private int is_new_user;
    private List<ProductItem> product;

    public List<ProductItem> getGroupbuy() {
        return groupbuy;
    }

    public int getIs_new_user() {
        return is_new_user;
    }

    public List<ProductItem> getProduct() {
        return product;
    }

    public void setGroupbuy(List<ProductItem> groupbuy) {
        this.groupbuy = groupbuy;
    }

    public void setIs_new_user(int is_new_user) {
        this.is_new_user = is_new_user;
    }

    public void setProduct(List<ProductItem> product) {
        this.product = product;
    }
}
