/*
 * Each price result is computed on BigDecimal values and only turned back into a float at the end.
 */
package com.evberix.mobile.user.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic for prices: each result is rounded half up to two places.
 */
public class DecimalMath {

	public static float add2(float a, float b) {
		// Float.toString gives the shortest decimal that rounds back to the float, so 0.1f enters
		// as "0.1" and not its long binary expansion; add2(0.1f, 0.2f) gives exactly 0.30, which
		// becomes 0.3f.
		return round2(new BigDecimal(Float.toString(a)).add(new BigDecimal(Float.toString(b))));
	}

	public static float subtract2(float a, float b) {
		return round2(new BigDecimal(Float.toString(a)).subtract(new BigDecimal(Float.toString(b))));
	}

	public static float multiply2(float price, int count) {
		return round2(new BigDecimal(Float.toString(price)).multiply(new BigDecimal(count)));
	}

	public static float multiply2(int count, float price) {
		return multiply2(price, count);
	}

	/**
	 * "12.0" gives "12", "3.50" gives "3.5" and "1.0E7" gives "10000000".
	 */
	public static String stripTrailingZeros(String value) {
		BigDecimal number = new BigDecimal(value).stripTrailingZeros();
		// Zero is answered as "0" directly, whatever its scale, for example "0.00".
		return number.signum() == 0 ? "0" : number.toPlainString();
	}

	private static float round2(BigDecimal value) {
		return value.setScale(2, RoundingMode.HALF_UP).floatValue();
	}
}
