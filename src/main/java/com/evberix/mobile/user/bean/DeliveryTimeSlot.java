/*
 * One delivery time option: a display string, a long forwardTime, a reciveTime string and an
 * isSelected flag that callers flip through setSelected.
 */
package com.evberix.mobile.user.bean;

import java.io.Serializable;

public class DeliveryTimeSlot implements Serializable {
    private String display;
    private long forwardTime;
    private String reciveTime;
    private boolean isSelected;

    /**
     * Assigning false repeats the Java default for boolean fields, so every new slot starts
     * unselected whether or not this line stays.
     */
    public DeliveryTimeSlot() {
        this.isSelected = false;
    }

    public String getDisplay() {
        return display;
    }

    public long getForwardTime() {
        return forwardTime;
    }

    public String getReciveTime() {
        return reciveTime;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setForwardTime(long forwardTime) {
        this.forwardTime = forwardTime;
    }

    public void setReciveTime(String reciveTime) {
        this.reciveTime = reciveTime;
    }

    /**
     * Only stores the flag; nothing here clears the flag on other slots, so keeping a single
     * selected slot is up to the caller.
     */
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
