/*
 * Receives the outcome of one request: a parsed ErrorResponse on failure, or the parsed result
 * object on success.
 */
package com.evberix.mobile.user.net;

import com.evberix.mobile.user.response.ErrorResponse;

import org.apache.http.Header;

public interface ResponseCallback {	
	void onFailure(Header[] headers,ErrorResponse response);
	void onSuccess(Header[] headers, Object response);
}
