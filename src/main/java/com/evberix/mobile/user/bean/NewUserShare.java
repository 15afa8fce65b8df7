/*
 * Carries a single string, new_user_share_product_id, which is null until set.
 */
package com.evberix.mobile.user.bean;

import java.io.Serializable;

public class NewUserShare implements Serializable {
    private String new_user_share_product_id;

    public String getNew_user_share_product_id() {
        return new_user_share_product_id;
    }

    public void setNew_user_share_product_id(String new_user_share_product_id) {
        this.new_user_share_product_id = new_user_share_product_id;
    }
}
