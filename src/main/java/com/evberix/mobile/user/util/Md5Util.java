/*
 * Turns text into a fixed-length hex MD5 digest.
 */
package com.evberix.mobile.user.util;

import java.math.BigInteger;
import java.security.MessageDigest;

public class Md5Util {

	/**
	 * Lower-case hex MD5 of the UTF-8 bytes, 32 characters.
	 */
	public static String hash(String content) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes("UTF-8"));
			// %032x pads with leading zeros, which BigInteger drops.
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			// A null content also ends here.
			return null;
		}
	}
}
