// Stand-in for the app's obfuscated text reply handler (loopj's TextHttpResponseHandler), built on h: decodes the body with the given charset.
package com.a.a.a;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

public abstract class bf extends h {

	public bf() {
		this(DEFAULT_CHARSET);
	}

	public bf(String charset) {
		setCharset(charset);
	}

	public abstract void onSuccess(int statusCode, Header[] headers, String responseString);

	public abstract void onFailure(int statusCode, Header[] headers, String responseString, Throwable error);

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		onSuccess(statusCode, headers, text(responseBody, ""));
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		onFailure(statusCode, headers, text(responseBody, null), error);
	}

	private String text(byte[] body, String empty) {
		if (body == null) {
			return empty;
		}
		try {
			return new String(body, getCharset());
		} catch (UnsupportedEncodingException e) {
			return new String(body);
		}
	}
}
