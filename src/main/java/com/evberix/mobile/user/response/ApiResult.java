package com.evberix.mobile.user.response;

/**
 * The upload reply: the stored file's path in data on success, the message otherwise.
 */
public class ApiResult extends ErrorResponse {
}
