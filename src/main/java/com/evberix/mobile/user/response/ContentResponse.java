/*
 * A reply whose data is a single string, read together with the inherited status.
 */
package com.evberix.mobile.user.response;

import java.io.Serializable;

public class ContentResponse extends StatusResponse implements Serializable {
    private String data;

    public String getData() {
        return data;
    }
}
