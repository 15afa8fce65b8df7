/*
 * Base for the app's activities. Each instance registers with AppManager from onCreate until
 * onDestroy, and exposes the application object as app. Pause and resume are forwarded to JPush.
 * onStop records the time when the app has left the foreground, and the next onResume measures the
 * time away; after two hours or more it clears the bean cache and opens the main screen.
 * Subclasses that disable their layout during a request override getWholeLayout.
 */
package com.evberix.mobile.user;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import cn.jpush.android.api.JPushInterface;

import com.evberix.mobile.user.support.AppManager;
import com.evberix.mobile.user.support.Navigator;

public class BaseActivity extends Activity {
	private long time;

	protected BingoApplication app;

	private boolean isActive = true;

	protected ViewGroup getWholeLayout() {
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppManager.getInstance().addActivity(this);
		app = (BingoApplication) getApplicationContext();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		AppManager.getInstance().removeActivity(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(this);
		if (!isActive) {
			long currentTime = System.currentTimeMillis();
			// For example, stopped at 10:00 and resumed at 12:00 gives 7,200,000 ms, which meets
			// the threshold. Resuming after an onStop made while still in the foreground skips the
			// check, because isActive was never cleared.
			long interval = currentTime - time;
			System.out.println(interval);
			// after two hours in the background, clear the cache and restart from the main screen
			if (interval >= 2 * 60 * 60 * 1000) {
				app.getCacheManager().clear();
				Navigator.openMain(this);
			}
			isActive = true;

		}
	}

	@Override
	protected void onStop() {
		super.onStop();

		Navigator.dismissProgress();
		// The timer starts only when the app's process is not in the foreground at stop time.
		if (!app.isAppInForeground()) {
			time = System.currentTimeMillis();
			isActive = false;
		}
	}
}
