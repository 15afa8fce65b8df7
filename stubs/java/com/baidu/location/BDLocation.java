// Stand-in for the Baidu location SDK (device not rebuilt): one reported fix.
package com.baidu.location;

public class BDLocation {
	private final int locType;
	private final double latitude;
	private final double longitude;
	private final String cityCode;
	private final String city;

	BDLocation(int locType, double latitude, double longitude, String cityCode, String city) {
		this.locType = locType;
		this.latitude = latitude;
		this.longitude = longitude;
		this.cityCode = cityCode;
		this.city = city;
	}

	public int getLocType() {
		return locType;
	}

	public int m() {
		return locType;
	}

	public double e() {
		return latitude;
	}

	public double d() {
		return longitude;
	}

	public String getCityCode() {
		return cityCode;
	}

	public String u() {
		return city;
	}
}
