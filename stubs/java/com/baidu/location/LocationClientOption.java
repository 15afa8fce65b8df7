// Stand-in for the Baidu location SDK (device not rebuilt): the client options.
package com.baidu.location;

public class LocationClientOption {
	LocationMode mode;
	String coorType;
	boolean needAddress;
	boolean openGps;

	public void setLocationMode(LocationMode mode) {
		this.mode = mode;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setIsNeedAddress(boolean needAddress) {
		this.needAddress = needAddress;
	}

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public enum LocationMode {
		Hight_Accuracy
	}
}
