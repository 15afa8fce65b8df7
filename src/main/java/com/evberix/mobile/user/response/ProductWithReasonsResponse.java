/*
 * Status response carrying one ProductWithReasons payload in data; getData returns null until
 * setData is called.
 */
package com.evberix.mobile.user.response;

import com.evberix.mobile.user.bean.ProductWithReasons;

import java.io.Serializable;

public class ProductWithReasonsResponse extends StatusResponse implements Serializable {
    private ProductWithReasons data;

    public ProductWithReasons getData() {
        return data;
    }

    public void setData(ProductWithReasons data) {
        this.data = data;
    }
}
