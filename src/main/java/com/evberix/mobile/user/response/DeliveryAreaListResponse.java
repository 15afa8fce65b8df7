/*
 * Status response holding a list of DeliveryArea entries in data; getData returns null until it is
 * set.
 */
package com.evberix.mobile.user.response;

import com.evberix.mobile.user.bean.DeliveryArea;

import java.io.Serializable;
import java.util.List;

public class DeliveryAreaListResponse extends StatusResponse implements Serializable {
    private List<DeliveryArea> data;

    public List<DeliveryArea> getData() {
        return data;
    }

    public void setData(List<DeliveryArea> data) {
        this.data = data;
    }
}
