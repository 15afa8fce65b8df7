// Stand-in for the app's obfuscated async HTTP client: hands every call on to loopj's AsyncHttpClient 1.4.7.
package com.a.a.a;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;

import org.apache.http.HttpEntity;
import org.apache.http.client.HttpClient;

public class a extends AsyncHttpClient {

	public HttpClient a() {
		return getHttpClient();
	}

	public void b(int timeout) {
		setTimeout(timeout);
	}

	public void b(Context context, String url, HttpEntity entity, String contentType, h handler) {
		post(context, url, entity, contentType, handler);
	}

	public void c(String url, au params, h handler) {
		post(url, params, handler);
	}

	public void b(String url, h handler) {
		get(url, handler);
	}

	public void b(String url, au params, h handler) {
		get(url, params, handler);
	}
}
