package com.evberix.mobile.user.response;

import java.io.Serializable;

/**
 * The status of every JSON reply ("1" is success). Subclasses declare their own data field.
 */
public class StatusResponse implements Serializable {
    private String status;

    public StatusResponse() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
