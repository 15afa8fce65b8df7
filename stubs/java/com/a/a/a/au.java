// Stand-in for the app's obfuscated request params: loopj's RequestParams (put, toString inherited).
package com.a.a.a;

import com.loopj.android.http.RequestParams;

public class au extends RequestParams {
}
