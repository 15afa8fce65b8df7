/*
 * Turns a text HTTP response into either a typed result or an ErrorResponse and delivers it
 * through a ResponseCallback. On success it strips empty string fields and reads the top-level
 * status. It then parses the cleaned text with Gson: into ErrorResponse when status is 0 or below,
 * and into the class of resultType otherwise. Both paths first dismiss the progress indicator, and
 * network failures fall back to a toast when there is no callback.
 */
package com.evberix.mobile.user.net;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.TextHttpResponseHandler;
import com.evberix.mobile.user.R;
import com.evberix.mobile.user.support.Navigator;
import com.evberix.mobile.user.response.ErrorResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.StringReader;

import org.apache.http.Header;

public class JsonResponseHandler extends TextHttpResponseHandler {
	public static final String TAG = "BingoHttpResponseHandler";
	private ResponseCallback callback;
	private Context context;
	private Gson gson;
	/**
	 * Only its runtime class is used, as the Gson target type; for example, passing a
	 * ProductListResponse instance yields a ProductListResponse.
	 */
	private Object resultType;

	public JsonResponseHandler(Context context,Object resultType, ResponseCallback callback) {
		// Decodes the response body as UTF-8 text.
		super("UTF-8");
		this.context = context;
		this.gson = new Gson();
		this.callback = callback;
		this.resultType=resultType;
	}

	private static String prettyPrint(String s) {
		return new GsonBuilder().setPrettyPrinting().create()
				.toJson(new JsonParser().parse(s));
	}

	private void logHeaders(String tag, Header[] headers) 
	{
		return;
	}
	
	private void logError(String tag, Throwable error)
	{
		return;
	}
	
	private void logStatus(String tag, int statusCode) 
	{
		return;
	}
	
	private void logBody(String tag, String body) 
	{
		return ;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable error) {
		Navigator.dismissProgress();
		logHeaders(TAG, headers);
		logStatus(TAG, statusCode);
		logError(TAG, error);
		if (responseString!=null) {
			logBody(TAG, responseString);
		}
        if (callback!=null) {
        	// Network failures are reported with code "0" and the connection-failure message.
        	callback.onFailure(headers,new ErrorResponse("0", context.getResources().getString(R.string.net_connected_fail)));
		}else {
			Navigator.showToast(context, context.getResources().getString(R.string.net_connected_fail));
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String responseString) {
		Navigator.dismissProgress();
		logHeaders(TAG, headers);
		logStatus(TAG, statusCode);
		logBody(TAG, responseString);
		// Removes each "key":"" pair whose value is empty or only whitespace, together with one
		// neighbouring comma. For example, {"a":"1","b":""} becomes {"a":"1"}, and {"b":"
		// ","a":"1"} becomes {"a":"1"}. Fields whose values were empty therefore keep their Gson
		// defaults.
		String jsonString=responseString.replaceAll(",\"\\w*?\":\"\\s*\"|\"\\w*?\":\"\\s*\",|\"\\w*?\":\"\\s*\"", "");
		// Stays 0 when the reply has no status field or reading it fails, which sends the reply
		// down the error branch.
		int status = 0;

		JsonReader jReader = new JsonReader(new StringReader(jsonString));
		try {
			jReader.beginObject();
			while (jReader.hasNext()) {
				String name = jReader.nextName();
				if (name.equals("status")) {
					// nextString also accepts a JSON number, so both "status":1 and "status":"1"
					// give 1.
					status = Integer.parseInt(jReader.nextString());
				} else {
					jReader.skipValue();
				}
			}
			jReader.endObject();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				jReader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		try {
			// A status of 0 or less is treated as a server-side error.
			if (status <= 0) {
				ErrorResponse error = gson.fromJson(jsonString,
						ErrorResponse.class);
				// The error is dropped without notice when there is no callback or the raw body
				// was empty.
				if (callback != null && !TextUtils.isEmpty(responseString)) 
				{
					callback.onFailure(headers, error);
				}
			} else {
				if (callback!=null) {
					callback.onSuccess(headers,
							gson.fromJson(jsonString, resultType.getClass()));
				}
			}
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			if (callback != null) {
				// Keeps the status read earlier as the code, with a fixed parse-error message.
				callback.onFailure(headers,new ErrorResponse(status + "", "json解析异常"));
			}
		}
	}
}
