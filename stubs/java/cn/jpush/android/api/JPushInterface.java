// Stand-in for the JPush client SDK (push service not rebuilt): setting an alias always succeeds (code 0),
// answered on the main thread. Each call is logged under the tag "JPush", as the SDK's own log would show it.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class JPushInterface {

	public static void setDebugMode(boolean debug) {
	}

	public static void init(Context context) {
		Log.i("JPush", "init " + context.getPackageName());
	}

	public static void onResume(Context context) {
		Log.i("JPush", "onResume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.i("JPush", "onPause " + context.getClass().getSimpleName());
	}

	public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
		Log.i("JPush", "setAlias " + alias);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.gotResult(0, alias, null);
			}
		});
	}
}
