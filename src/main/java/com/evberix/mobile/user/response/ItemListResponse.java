/*
 * Despite the class name, this status response carries a list of GiftExchangeRecord entries in its
 * data field.
 */
package com.evberix.mobile.user.response;

import com.evberix.mobile.user.bean.GiftExchangeRecord;

import java.io.Serializable;
import java.util.List;

public class ItemListResponse extends StatusResponse implements Serializable {
    private List<GiftExchangeRecord> data;

    public List<GiftExchangeRecord> getData() {
        return data;
    }

    public void setData(List<GiftExchangeRecord> data) {
        this.data = data;
    }
}
