package com.evberix.mobile.user.response;

import com.evberix.mobile.user.bean.DeliveryAddress2;

import java.io.Serializable;
import java.util.List;

public class DeliveryAddressListResponse extends StatusResponse implements Serializable {
    private List<DeliveryAddress2> data;

    public List<DeliveryAddress2> getData() {
        return data;
    }

    public void setData(List<DeliveryAddress2> data) {
        this.data = data;
    }
}
