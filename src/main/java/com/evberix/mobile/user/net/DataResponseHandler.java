/*
 * Turns a raw HTTP reply into an ApiResult for subclasses. A successful reply is decoded as UTF-8
 * text, parsed with Gson, and the result goes to onResult. Network failures and JSON that cannot
 * be parsed both dismiss the progress indicator and show the connection-failure message instead.
 */
package com.evberix.mobile.user.net;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.evberix.mobile.user.R;
import com.evberix.mobile.user.support.Navigator;
import com.evberix.mobile.user.response.ApiResult;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

public abstract class DataResponseHandler extends AsyncHttpResponseHandler {

	private Context context;
	private Gson gson;

	/**
	 * Called only when the body is non-empty and parsed without a JsonSyntaxException.
	 */
	public abstract void onResult(ApiResult response);

	public DataResponseHandler(Context context) {
		this.context = context;
		this.gson = new Gson();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		 System.out.println(error.toString());
		 Navigator.dismissProgress();
		 Navigator.showToast(context, context.getResources().getString(R.string.net_connected_fail));
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {
		String response = "";
		try {
			response = new String(responseBody, "UTF-8");
			System.out.println(response);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		if (!TextUtils.isEmpty(response)) {
			try {
				onResult(gson.fromJson(response, ApiResult.class));
			} catch (JsonSyntaxException e) {
				// Parse errors reuse the network failure path, so the user sees the same
				// connection-failure toast.
				onFailure(statusCode, headers, responseBody, e);
			}
		} else {
			// An empty body produces no onResult call; only the progress indicator is dismissed.
			Navigator.dismissProgress();
			
		}
	}

}
