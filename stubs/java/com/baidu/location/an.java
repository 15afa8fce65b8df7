// Stand-in for the Baidu location SDK (device not rebuilt): the obfuscated client options.
package com.baidu.location;

public class an {
	ap mode;
	String coorType;
	boolean needAddress;
	boolean openGps;

	public void a(ap mode) {
		this.mode = mode;
	}

	public void a(String coorType) {
		this.coorType = coorType;
	}

	public void a(boolean needAddress) {
		this.needAddress = needAddress;
	}

	public void b(boolean openGps) {
		this.openGps = openGps;
	}
}
