/*
 * A reply whose data can be any value, kept untyped as Object.
 */
package com.evberix.mobile.user.response;

import java.io.Serializable;

public class ExchangeResponse extends StatusResponse implements Serializable {
    private Object data;

    public Object getData() {
        return data;
    }
}
