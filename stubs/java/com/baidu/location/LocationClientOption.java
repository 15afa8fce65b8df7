// Stand-in for the Baidu location SDK (device not rebuilt): the readable options name over an.
package com.baidu.location;

public class LocationClientOption extends an {

	public void setLocationMode(LocationMode mode) {
		a(ap.valueOf(mode.name()));
	}

	public enum LocationMode {
		Hight_Accuracy
	}
}
