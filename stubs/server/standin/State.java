// Part of the API stand-in for the app's own server (not rebuilt: it cannot be had); see ApiStandIn.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the app's own server: everything it holds, fresh from seed.json on each start (public for tests). */
public class State {
	public final List<Row> cities, leagues, products, specials, deliverymen, reasons, gifts, giftCodes, coupons, users,
			addresses, scoreRecords, exchanges, orders, returns, ratings, complaints, stockouts;
	public final Row promotions, news;
	public final String newUserPids;
	/** token -> user */
	public final Map<String, Row> tokens = new HashMap<>();
	/** phone -> {code, expiry (unix seconds)} */
	public final Map<String, String[]> sms = new HashMap<>();
	/** relative path -> uploaded bytes */
	public final Map<String, byte[]> files = new LinkedHashMap<>();
	final Map<String, String> wxTokens = new HashMap<>();
	final List<Row> seedOrders;
	int seq = 1000;

	State(JsonObject o) {
		cities = list(o, "cities");
		leagues = list(o, "leagues");
		products = list(o, "products");
		specials = list(o, "specials");
		deliverymen = list(o, "deliverymen");
		reasons = list(o, "return_reasons");
		gifts = list(o, "gifts");
		giftCodes = list(o, "gift_codes");
		coupons = list(o, "coupons");
		users = list(o, "users");
		addresses = list(o, "addresses");
		scoreRecords = list(o, "score_records");
		seedOrders = list(o, "orders");
		promotions = (Row) java(o.get("promotions"));
		news = (Row) java(o.get("news"));
		newUserPids = o.has("new_user_share_product_id") ? o.get("new_user_share_product_id").getAsString() : "";
		exchanges = new ArrayList<>();
		orders = new ArrayList<>();
		returns = new ArrayList<>();
		ratings = new ArrayList<>();
		complaints = new ArrayList<>();
		stockouts = new ArrayList<>();
		long now = Api.now();
		for (Row p : products) {
			p.putIfAbsent("pid", p.get("id"));
			p.putIfAbsent("is_allow_buy", 1);
			p.putIfAbsent("restriction", 0);
			p.putIfAbsent("img", "http://m.shop.example/Uploads/img/p" + p.s("id") + ".jpg");
			p.putIfAbsent("thu_img", "http://m.shop.example/Uploads/img/p" + p.s("id") + "_s.jpg");
			p.putIfAbsent("content", "<p>" + p.s("title") + "</p>");
			if (!p.is("kind", "groupbuy")) p.put("status", -1);
		}
		for (Row w : specials) {
			long start = now + w.i("start_min") * 60L;
			w.with("start", start, "end", start + w.i("len_min") * 60L, "st", hhmm(start));
		}
		for (Row c : coupons) {
			c.with("starttime", "" + (now + c.i("start_days") * 86400L), "endtime", "" + (now + c.i("end_days") * 86400L),
					"used", "0");
			c.put("create_time", c.get("starttime"));
		}
		for (Row c : giftCodes) c.with("endtime", "" + (now + c.i("end_days") * 86400L), "used", "0");
		for (Row u : users) {
			u.put("pw_hash", hash(u.s("password")));
			u.remove("password");
			u.putIfAbsent("league_id", "0");
			Row l = Api.find(leagues, "league_id", u.s("league_id"));
			u.with("branch_id", l == null ? "0" : l.s("branch_id"), "city_code", l == null ? "0" : l.s("city_code"),
					"short_name", l == null ? null : l.s("short_name"), "bingo_openid", "bingo_" + hash("openid" + u.s("id")).substring(0, 16));
		}
		for (Row a : addresses) a.put("create_time", "" + now);
		for (Row r : scoreRecords) r.put("create_time", "" + (now - r.i("days_ago") * 86400L));
	}

	static State load() throws Exception {
		return new State(JsonParser.parseString(Files.readString(seedPath(), StandardCharsets.UTF_8)).getAsJsonObject());
	}

	static Path seedPath() throws Exception {
		Path rel = Paths.get("stubs/server/seed.json");
		java.security.CodeSource cs = State.class.getProtectionDomain().getCodeSource();
		for (Path d = cs == null || Files.exists(rel) ? null : Paths.get(cs.getLocation().toURI()); d != null; d = d.getParent()) {
			if (Files.exists(d.resolve(rel))) return d.resolve(rel);
		}
		return rel;
	}

	static List<Row> list(JsonObject o, String k) {
		List<Row> l = new ArrayList<>();
		if (o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) l.add((Row) java(e));
		return l;
	}

	static Object java(JsonElement e) {
		if (e == null || e.isJsonNull()) return null;
		if (e.isJsonObject()) {
			Row r = new Row();
			e.getAsJsonObject().entrySet().forEach(x -> r.put(x.getKey(), java(x.getValue())));
			return r;
		}
		if (e.isJsonArray()) {
			List<Object> l = new ArrayList<>();
			e.getAsJsonArray().forEach(x -> l.add(java(x)));
			return l;
		}
		if (e.getAsJsonPrimitive().isNumber()) {
			String n = e.getAsString();
			return n.contains(".") || n.contains("e") ? (Object) e.getAsDouble() : (Object) e.getAsLong();
		}
		return e.getAsJsonPrimitive().isBoolean() ? (Object) e.getAsBoolean() : e.getAsString();
	}

	static String hash(String s) {
		try {
			StringBuilder b = new StringBuilder();
			for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
			return b.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static String hhmm(long secs) {
		return DateTimeFormatter.ofPattern("HH:mm").format(Instant.ofEpochSecond(secs).atZone(ZoneId.systemDefault()));
	}

	public synchronized Row userByPhone(String phone) {
		return Api.find(users, "account", phone);
	}

	/** The last SMS code issued for a phone (null if none is pending). */
	public synchronized String lastSmsCode(String phone) {
		String[] c = sms.get(phone);
		return c == null ? null : c[0];
	}

	public synchronized boolean checkPassword(Row user, String password) {
		return hash(password).equals(user.s("pw_hash"));
	}

	public synchronized Row order(String idOrNo) {
		Row o = Api.find(orders, "id", idOrNo);
		return o != null ? o : Api.find(orders, "orderno", idOrNo);
	}

	/** Test hook: marks an order paid (the WeChat/web payment has no callback here). */
	public synchronized void markPaid(String idOrNo) {
		order(idOrNo).put("pay_status", "1");
	}

	/** Test hook: the store moves an order one step on: 3 -> 0 -> 11 (deliveryman assigned) -> 1 -> 2 (received, points). */
	public synchronized String advanceOrder(String idOrNo) {
		Row o = order(idOrNo);
		switch (o.s("opstatus")) {
		case "3":
			o.put("opstatus", "0");
			break;
		case "0":
			Row dm = Api.find(deliverymen, "league_id", o.s("league_id"));
			o.with("opstatus", "11", "deliveryman_id", dm == null ? null : dm.s("id"));
			break;
		case "11":
			o.put("opstatus", "1");
			break;
		case "1":
			o.put("opstatus", "2");
			Row u = Api.find(users, "id", o.s("user_id"));
			int pts = (int) o.d("total_fee");
			u.put("score", u.i("score") + pts);
			scoreRecords.add(new Row("user_id", u.s("id"), "rule_name", "订单" + o.s("orderno") + "完成奖励", "score", "" + pts,
					"create_time", "" + Api.now()));
			break;
		default:
			break;
		}
		return o.s("opstatus");
	}
}
