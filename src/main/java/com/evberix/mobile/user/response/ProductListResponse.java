/*
 * Status response carrying one ProductList payload in data, null until setData is called.
 */
package com.evberix.mobile.user.response;

import com.evberix.mobile.user.bean.ProductList;

import java.io.Serializable;

public class ProductListResponse extends StatusResponse implements Serializable {
    private ProductList data;

    public ProductList getData() {
        return data;
    }

    public void setData(ProductList data) {
        this.data = data;
    }
}
