/*
 * Describes one delivery area, with a fee and a fee_free value held as floats and a selection
 * flag. Unset floats read as 0.0 and the flag starts false.
 */
package com.evberix.mobile.user.bean;

import java.io.Serializable;

public class DeliveryArea implements Serializable {
    private String id;
    private String area_name;
    /**
     * Floats default to 0.0, so an unset fee cannot be told apart from a zero fee.
     */
    private float fee;
    private float fee_free;

    /**
     * The explicit false matches the primitive default; the area is unselected until
     * setSelected(true).
     */
    private boolean isSelected = false;

    public String getArea_name() {
        return area_name;
    }

    public float getFee() {
        return fee;
    }

    public float getFee_free() {
        return fee_free;
    }

    public String getId() {
        return id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public void setFee(float fee) {
        this.fee = fee;
    }

    public void setFee_free(float fee_free) {
        this.fee_free = fee_free;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
