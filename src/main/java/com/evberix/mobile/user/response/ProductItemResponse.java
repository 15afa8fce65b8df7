/*
 * Status response carrying one ProductItem; data is package-private, so same-package code can also
 * reach it directly.
 */
package com.evberix.mobile.user.response;

import com.evberix.mobile.user.bean.ProductItem;

import java.io.Serializable;

public class ProductItemResponse extends StatusResponse implements Serializable {
    ProductItem data;

    public ProductItem getData() {
        return data;
    }

    public void setData(ProductItem data) {
        this.data = data;
    }
}
