/*
 * Returns the SHA-1 hash of a string as 40 lowercase hex characters, or null for null or empty
 * input or on any exception.
 */
package com.evberix.mobile.user.util;

import java.security.MessageDigest;

public class Sha1Util {

	public static String sha1Hex(String content) {
		try {
			if (null == content || 0 == content.length()) {
				return null;
			}
			// 用来将字节转换成 16 进制表示的字符
			char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
					'9', 'a', 'b', 'c', 'd', 'e', 'f' };
			// 获得 SHA1 算法的摘要算法，返回实现指定摘要算法的 MessageDigest 对象
			MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
			// 使用字符串的字节更新摘要
			messageDigest.update(content.getBytes());
			// 完成哈希计算，得到摘要字节
			byte[] digest = messageDigest.digest();
			char str[] = new char[digest.length * 2];
			// 将每个字节 Byte 转换成 16 进制表示的字符
			int k = 0;
			for (int i = 0; i < digest.length; i++) {
				byte byte0 = digest[i];
				// A byte widens to a sign-extended int, so the & 0xf mask keeps only the high
				// nibble after the shift: 0xAB (-85) yields a, then b.
				str[k++] = hexDigits[byte0 >>> 4 & 0xf];
				str[k++] = hexDigits[byte0 & 0xf];
			}
			return new String(str);
		} catch (Exception e) {
			return null;
		}
	}
}
