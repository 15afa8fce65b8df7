// Part of the API stand-in for the app's own server (not rebuilt: it cannot be had); see ApiStandIn.
package standin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** Stand-in server's record: one object of its state or of a reply (keys = the app's bean field names). */
public class Row extends LinkedHashMap<String, Object> {

	public Row(Object... kv) {
		with(kv);
	}

	public Row with(Object... kv) {
		for (int i = 0; i + 1 < kv.length; i += 2) put((String) kv[i], kv[i + 1]);
		return this;
	}

	public String s(String k) {
		Object v = get(k);
		return v == null ? null : v instanceof Double ? num((Double) v) : v.toString();
	}

	public double d(String k) {
		String v = s(k);
		try {
			return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public int i(String k) {
		return (int) d(k);
	}

	public boolean is(String k, String v) {
		return v != null && v.equals(s(k));
	}

	public Row pick(String... keys) {
		Row r = new Row();
		for (String k : keys) if (get(k) != null) r.put(k, get(k));
		return r;
	}

	@SuppressWarnings("unchecked")
	public List<Object> list(String k) {
		Object v = get(k);
		if (!(v instanceof List)) put(k, v = new ArrayList<>());
		return (List<Object>) v;
	}

	public static String num(double d) {
		return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
	}
}
