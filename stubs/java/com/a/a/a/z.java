// Stand-in for the app's obfuscated file reply handler (loopj's FileAsyncHttpResponseHandler), built on h: the body lands in a temp file in the cache dir.
package com.a.a.a;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.http.Header;

public abstract class z extends h {
	private final Context context;

	public z(Context context) {
		this.context = context;
	}

	public abstract void a(int statusCode, Header[] headers, File file);

	public abstract void a(int statusCode, Header[] headers, Throwable error, File file);

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		File file;
		try {
			file = write(responseBody);
		} catch (IOException e) {
			a(statusCode, headers, e, null);
			return;
		}
		a(statusCode, headers, file);
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		File file = null;
		try {
			file = write(responseBody);
		} catch (IOException e) {
			e.printStackTrace();
		}
		a(statusCode, headers, error, file);
	}

	private File write(byte[] body) throws IOException {
		File file = File.createTempFile("temp_", "_handled", context.getCacheDir());
		FileOutputStream out = new FileOutputStream(file);
		try {
			if (body != null) {
				out.write(body);
			}
		} finally {
			out.close();
		}
		return file;
	}
}
