package com.evberix.mobile.user.response;

import com.evberix.mobile.user.bean.DeliveryAddress2;

import java.io.Serializable;

public class ItemResponse extends StatusResponse implements Serializable {
    private DeliveryAddress2 data;

    public DeliveryAddress2 getData() {
        return data;
    }

    public void setData(DeliveryAddress2 data) {
        this.data = data;
    }
}
