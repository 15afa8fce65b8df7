/*
 * id and why_title have no setters, so they stay null unless filled by deserialization. selected
 * starts false.
 */
package com.evberix.mobile.user.bean;

import java.io.Serializable;

/**
 * One return/exchange reason; selected is local list state only.
 */
public class ReturnReason implements Serializable {
    private String id;
    private String why_title;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getWhy_title() {
        return why_title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
