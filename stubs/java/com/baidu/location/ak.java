// Stand-in for the Baidu location SDK (device not rebuilt): the obfuscated client. h() starts, d() requests
// one fix, i() stops. The fix comes from system properties stub.location.* and reaches the listeners on
// the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class ak {
	private final List<n> listeners = new ArrayList<n>();
	private an option;
	private boolean started;

	public ak(Context context) {
	}

	public void b(n listener) {
		listeners.add(listener);
	}

	public void a(an option) {
		this.option = option;
	}

	public void h() {
		started = true;
	}

	public void i() {
		started = false;
	}

	public void d() {
		if (!started) {
			return;
		}
		final BDLocation location = new BDLocation(
				Integer.parseInt(System.getProperty("stub.location.type", "161")),
				Double.parseDouble(System.getProperty("stub.location.latitude", "31.2304")),
				Double.parseDouble(System.getProperty("stub.location.longitude", "121.4737")),
				System.getProperty("stub.location.citycode", "289"),
				System.getProperty("stub.location.city", "上海市"));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (started) {
					for (n listener : new ArrayList<n>(listeners)) {
						listener.onReceiveLocation(location);
					}
				}
			}
		});
	}
}
