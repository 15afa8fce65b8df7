// Stand-in for the Baidu location SDK (device not rebuilt): the location client. start() starts,
// requestLocation() asks for one fix, stop() stops. The fix comes from the system properties
// stub.location.* and reaches the listeners on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option;
	private boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	public void requestLocation() {
		if (!started) {
			return;
		}
		final BDLocation location = new BDLocation(
				Integer.parseInt(System.getProperty("stub.location.type", "161")),
				Double.parseDouble(System.getProperty("stub.location.latitude", "31.2304")),
				Double.parseDouble(System.getProperty("stub.location.longitude", "121.4737")),
				System.getProperty("stub.location.city", "上海市"));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (started) {
					for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
						listener.onReceiveLocation(location);
					}
				}
			}
		});
	}
}
