/*
 * Two static helpers: one scans the running app processes for a pid's process name, the other sets
 * a ListView's height to the summed height of all its rows plus dividers.
 */
package com.evberix.mobile.user.util;

import android.app.ActivityManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.List;

public class SystemUtil {

	/**
	 * 根据 PID 获取进程名字
	 * 
	 * @param context
	 * @param pid
	 * @return
	 */
	public static String getProcessName(Context context, int pid) {
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> mRunningAppProcessInfo = activityManager.getRunningAppProcesses();
		// Null is returned both when the system gives no process list and, after the loop, when no
		// entry has the pid.
		if (mRunningAppProcessInfo == null) {
			return null;
		}
		for (ActivityManager.RunningAppProcessInfo appProcess : mRunningAppProcessInfo) {
			if (appProcess.pid == pid) {
				return appProcess.processName;
			}
		}
		return null;
	}

	public static void setListViewHeightToContent(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View mView = adapter.getView(i, null, listView);
			// Passing 0 for both specs measures each freshly built row as UNSPECIFIED, so it
			// reports its natural height.
			mView.measure(0, 0);
			totalHeight += mView.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Counts one divider between each pair of rows: three 50 px rows with a 2 px divider give
		// 154, and an empty adapter gives 0. The list must already have layout params.
		params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1));
		listView.setLayoutParams(params);
	}

}
