// Stand-in for the Baidu location SDK (device not rebuilt): the location listener.
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
