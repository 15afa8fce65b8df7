// Stand-in for the app's obfuscated async HTTP client: hands every call on to loopj's AsyncHttpClient 1.4.7.
package com.a.a.a;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.HttpEntity;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class a extends AsyncHttpClient {

	// Each request gets a context of its own: with loopj's one shared context, requests running at the
	// same time read each other's connection from it.
	@Override
	protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest,
			String contentType, ResponseHandlerInterface responseHandler, Context context) {
		return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
	}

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
