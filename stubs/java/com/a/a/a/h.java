// Stand-in for the app's obfuscated reply handler: loopj's AsyncHttpResponseHandler (replies posted to the creating thread's looper).
package com.a.a.a;

import com.loopj.android.http.AsyncHttpResponseHandler;

public abstract class h extends AsyncHttpResponseHandler {
}
