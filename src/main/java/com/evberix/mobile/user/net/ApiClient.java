package com.evberix.mobile.user.net;

import android.content.Context;

import com.a.a.a.au;
import com.a.a.a.h;

import org.apache.http.HttpEntity;

public class ApiClient {
	private static final String TAG = "BingoHttpClient";
	public static com.a.a.a.a client = new com.a.a.a.a();

	static {
		client.b(15 * 1000);
		client.a().getParams()
				.setParameter("http.protocol.allow-circular-redirects", true);

	}

	private static String buildUrl(String path) {
		return "https://api.grocer.example/v/mobile_v3/" + path;
	}

	public static void postJson(Context context, String path,
			HttpEntity entity, h responseHandler) {
		logRequest(TAG, path);
		client.b(context, buildUrl(path), entity, "application/json",
				responseHandler);
	}

	public static void postParams(String path, au params,
			h responseHandler) {
		logRequest(TAG, path);
		logResponse(TAG, params.toString());
		client.c(buildUrl(path), params, responseHandler);
	}

	public static void get(String path, h responseHandler) {
		logRequest(TAG, path);
		client.b(path, responseHandler);
	}

	public static void getParams2(String path, au params,
			h responseHandler) {
		logRequest(TAG, path);
		logResponse(TAG, params.toString());
		client.b(path, params, responseHandler);
	}

	private static void logRequest(String tag, String message) 
	{
		return;
	}
	
	private static void logResponse(String tag, String message) 
	{
		return;
	}
}
