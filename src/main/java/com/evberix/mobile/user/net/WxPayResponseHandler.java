/*
 * Reads a payment-parameter reply and hands it to subclass hooks. The JSON is read in one
 * streaming pass. Status decides how the data field that follows is read: as an object of pay
 * parameters when status is 1, or as a message string when it is 0. onPayParams then receives
 * whatever was collected, and network failures dismiss the progress indicator and pass the error
 * text to onMessage.
 */
package com.evberix.mobile.user.net;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.evberix.mobile.user.support.Navigator;
import com.evberix.mobile.user.bean.WxPayParams;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

public abstract class WxPayResponseHandler extends AsyncHttpResponseHandler {

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		 Navigator.dismissProgress();
		 onMessage(error.toString());
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {
		String message = "";
		WxPayParams result = null;
		try {
			String response = new String(responseBody, "UTF-8");
			System.out.println(response);
			JsonReader jsonReader = new JsonReader(new StringReader(response));
			int status = 0;
			jsonReader.beginObject();
			while (jsonReader.hasNext()) {
				String name = jsonReader.nextName();
				// Status must come before data in the reply; if data came first, status would
				// still be 0 when it is reached.
				if ("status".equals(name)) {
					status = Integer.parseInt(jsonReader.nextString());
				} else if ("data".equals(name) && status == 1) {
					result = parsePayParams(jsonReader);
				} else if ("data".equals(name) && status == 0) {
					message = jsonReader.nextString();
				} else {
					jsonReader.skipValue();
				}
			}
			jsonReader.endObject();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Called after each parse attempt, including one cut short by an IOException, so params
		// may be null. message is set only by a status-0 reply.
		onPayParams(result, message);
	}

	public abstract void onPayParams(WxPayParams params, String message);

	public abstract void onMessage(String message);
	
	/**
	 * Reads the data object field by field. Missing keys stay as empty strings and unknown keys
	 * are skipped, so the order of the fields does not matter.
	 */
	private WxPayParams parsePayParams(JsonReader reader) throws IOException
	{
		String appid = "";
		String noncestr = "";
		String packageValue = "";
		String prepayid = "";
		String timestamp = "";
		String sign = "";
		reader.beginObject();
		while (reader.hasNext()) {
			String name = reader.nextName();
			if (name.equals("appid")) {
				appid = reader.nextString();
			} else if (name.equals("noncestr")) {
				noncestr = reader.nextString();
			} else if (name.equals("package")) {
				// The "package" value is stored in packageValue because package is a Java keyword.
				packageValue = reader.nextString();
			} else if (name.equals("prepayid")) {
				prepayid = reader.nextString();
			} else if (name.equals("timestamp")) {
				timestamp = reader.nextString();
			} else if (name.equals("sign")) {
				sign = reader.nextString();
			} else {
				reader.skipValue();
			}
		}
		reader.endObject();
		return new WxPayParams(appid, noncestr, packageValue,
				prepayid, timestamp, sign);
	}
}
