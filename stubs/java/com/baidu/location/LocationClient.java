// Stand-in for the Baidu location SDK (device not rebuilt): the readable client name over ak.
package com.baidu.location;

import android.content.Context;

public class LocationClient extends ak {

	public LocationClient(Context context) {
		super(context);
	}

	public void registerLocationListener(BDLocationListener listener) {
		b(listener);
	}

	public void setLocOption(LocationClientOption option) {
		a(option);
	}
}
