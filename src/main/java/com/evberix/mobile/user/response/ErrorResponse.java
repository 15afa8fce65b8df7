package com.evberix.mobile.user.response;

/**
 * A failed reply: the status and the server's message in data.
 */
public class ErrorResponse extends StatusResponse {
    private String data;

    public ErrorResponse() {
    }

    public ErrorResponse(String status, String data) {
        setStatus(status);
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
