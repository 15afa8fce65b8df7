// Stand-in for the Baidu location SDK (device not rebuilt): the obfuscated location listener.
package com.baidu.location;

public interface n {
	void onReceiveLocation(BDLocation location);
}
