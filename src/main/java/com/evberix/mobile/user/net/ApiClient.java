/*
 * Wraps one shared asynchronous HTTP client with static helpers for JSON posts, form posts and GET
 * requests. The client is set up once in the static block. Each helper hands the caller's response
 * handler straight to it, so results arrive through that handler. The two POST helpers prefix the
 * path with a fixed API base, while the GET helpers send the path unchanged.
 */
package com.evberix.mobile.user.net;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class ApiClient {
	/**
	 * Log tag passed to the log helpers.
	 */
	private static final String TAG = "BingoHttpClient";
	// Each request gets a context of its own: with the client's one shared context, requests running
	// at the same time read each other's connection from it.
	public static AsyncHttpClient client = new AsyncHttpClient() {
		@Override
		protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext,
				HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler, Context context) {
			return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType,
					responseHandler, context);
		}
	};

	static {
		// 15 * 1000 = 15000 ms timeout for requests.
		client.setTimeout(15 * 1000);
		// Lets redirect chains that revisit a URL proceed; this is set on the underlying client's
		// parameters.
		client.getHttpClient().getParams()
				.setParameter("http.protocol.allow-circular-redirects", true);

	}

	private static String buildUrl(String path) {
		// Plain concatenation with no slash handling; for example, "Api/Users/login" is appended
		// right after the base's trailing slash.
		return "https://api.grocer.example/v/mobile_v3/" + path;
	}

	public static void postJson(Context context, String path,
			HttpEntity entity, AsyncHttpResponseHandler responseHandler) {
		logRequest(TAG, path);
		// The entity is sent as it is, with content type application/json, and the context is
		// passed through to the client.
		client.post(context, buildUrl(path), entity, "application/json",
				responseHandler);
	}

	public static void postParams(String path, RequestParams params,
			AsyncHttpResponseHandler responseHandler) {
		logRequest(TAG, path);
		logParams(TAG, params.toString());
		client.post(buildUrl(path), params, responseHandler);
	}

	public static void get(String path, AsyncHttpResponseHandler responseHandler) {
		logRequest(TAG, path);
		// The path does not go through buildUrl, so the caller must pass a complete URL; the same
		// holds for getParams.
		client.get(path, responseHandler);
	}

	public static void getParams(String path, RequestParams params,
			AsyncHttpResponseHandler responseHandler) {
		logRequest(TAG, path);
		logParams(TAG, params.toString());
		client.get(path, params, responseHandler);
	}

	private static void logRequest(String tag, String message) 
	{
		// Returns at once, so neither the path nor the params are logged.
		return;
	}
	
	private static void logParams(String tag, String message) 
	{
		return;
	}
}
