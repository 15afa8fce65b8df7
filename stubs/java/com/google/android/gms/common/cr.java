// Stand-in for an obfuscated Google Play services class: the certificate-bytes holder the given gms files extend.
package com.google.android.gms.common;

abstract class cr {
	private final byte[] bytes;

	cr(byte[] bytes) {
		this.bytes = bytes;
	}

	abstract byte[] b();
}
