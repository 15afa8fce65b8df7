/*
 * Pairs a deliver_name with a list of DeliveryTimeSlot entries. Both fields stay null until set,
 * and the list is stored and handed back as the same reference, so edits made through
 * getDeliver_time change this object.
 */
package com.evberix.mobile.user.bean;

import java.io.Serializable;
import java.util.List;

public class DeliverySchedule implements Serializable {
    private String deliver_name;
    private List<DeliveryTimeSlot> deliver_time;

    public String getDeliver_name() {
        return deliver_name;
    }

    public List<DeliveryTimeSlot> getDeliver_time() {
        return deliver_time;
    }

    public void setDeliver_name(String deliver_name) {
        this.deliver_name = deliver_name;
    }

    public void setDeliver_time(List<DeliveryTimeSlot> deliver_time) {
        this.deliver_time = deliver_time;
    }
}
