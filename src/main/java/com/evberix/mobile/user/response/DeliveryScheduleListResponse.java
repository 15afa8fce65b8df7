/*
 * Status response holding a list of DeliverySchedule entries in data; getData returns null until
 * setData is called.
 */
package com.evberix.mobile.user.response;

import com.evberix.mobile.user.bean.DeliverySchedule;

import java.io.Serializable;
import java.util.List;

public class DeliveryScheduleListResponse extends StatusResponse implements Serializable {
    private List<DeliverySchedule> data;

    public List<DeliverySchedule> getData() {
        return data;
    }

    public void setData(List<DeliverySchedule> data) {
        this.data = data;
    }
}
