// Stand-in for an obfuscated Google Play services class: string-to-bytes decoding for the given gms files.
package com.google.android.gms.common;

import java.nio.charset.StandardCharsets;

final class n {
	static byte[] a(String s) {
		return s.getBytes(StandardCharsets.ISO_8859_1);
	}
}
