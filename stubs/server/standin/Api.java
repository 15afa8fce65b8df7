// Part of the API stand-in for the app's own server (not rebuilt: it cannot be had); see ApiStandIn.
package standin;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/** Stand-in for the app's own server: what each Api/... path does with the request and the state. */
class Api {
	static final String WEB = "http://m.shop.example/";
	static final String[] ITEM = {"id", "pid", "cid", "title", "subtitle", "img", "thu_img", "price", "original_price",
			"shichangjia", "danwei", "danwei_intro", "price_intro", "kucun", "restriction", "is_allow_buy", "status", "tuan_type",
			"ygcount", "ygendtime", "ygprice", "jian_price", "video_path", "add_price"};
	static final String[] ADDR = {"id", "user_name", "user_tel", "area_name", "address", "tag", "delivery_area_id", "fee",
			"fee_free", "is_default", "create_time"};
	static final String[] COUPON = {"id", "title", "img", "v_type", "content", "money", "usemin", "starttime", "endtime",
			"create_time"};
	static final String[] GIFT = {"id", "type", "title", "img", "need_score", "money", "usemin", "price"};
	static final String[] EXCHANGE = {"id", "cost_score", "gift_id", "gift_title", "gift_img", "gift_type", "person_name",
			"person_tel", "person_addr", "status", "create_time"};
	final State st;
	final Random rnd = new Random();

	static class Fail extends RuntimeException {
		Fail(String m) {
			super(m, null, false, false);
		}
	}

	Api(State st) {
		this.st = st;
		for (Row s : st.seedOrders) {
			Row u = find(st.users, "id", s.s("user_id"));
			String league = u.s("league_id");
			u.put("league_id", s.s("league_id"));
			Map<String, String> p = new HashMap<>();
			s.forEach((k, v) -> p.put(k, String.valueOf(v)));
			int score = u.i("score"), records = st.scoreRecords.size();
			Row o = order(u, orderSubmit(u, p).s("order_id"));
			o.put("create_time", "" + (now() - s.i("days_ago") * 86400L));
			while (!o.is("opstatus", s.s("opstatus")) && !o.is("opstatus", "2")) st.advanceOrder(o.s("id"));
			u.with("league_id", league, "score", score);
			st.scoreRecords.subList(records, st.scoreRecords.size()).clear();
		}
	}

	static Fail fail(String m) {
		return new Fail(m);
	}

	static void fail(boolean bad, String m) {
		if (bad) throw new Fail(m);
	}

	static String g(Map<String, String> p, String k) {
		String v = p.get(k);
		return v == null ? "" : v.trim();
	}

	static long now() {
		return System.currentTimeMillis() / 1000;
	}

	static boolean empty(String s) {
		return s == null || s.isEmpty();
	}

	static Row find(List<Row> l, String k, String v) {
		for (Row r : l) if (r.is(k, v)) return r;
		return null;
	}

	static List<Row> mine(List<Row> l, Row u) {
		List<Row> r = new ArrayList<>();
		for (Row x : l) if (x.is("user_id", u.s("id"))) r.add(x);
		return r;
	}

	static List<Row> newestFirst(List<Row> l) {
		l.sort(Comparator.comparingLong((Row r) -> (long) r.d("create_time")).reversed());
		return l;
	}

	Object call(String path, Map<String, String> p) {
		String key = path.toLowerCase();
		switch (key) {
		case "api/baseservice/mobile_message_send":
			return sendSms(p);
		case "api/users/reg":
			return register(p);
		case "api/users/login":
			return login(p);
		case "api/users/oauth_login":
			return oauth(p);
		case "api/users/reset_password":
			return resetPassword(p);
		case "api/users/logout":
			st.tokens.remove(g(p, "bingo_access_token"));
			return "已退出登录";
		case "api/baseservice/get_public_config":
			return st.newUserPids.isEmpty() ? null : new Row("new_user_share_product_id", st.newUserPids);
		case "api/baseservice/get_news":
			fail(st.news.get(g(p, "news_id")) == null, "内容不存在");
			return st.news.s(g(p, "news_id"));
		case "api/league/get_league_list":
			return leagueConfig();
		default:
			break;
		}
		Row u = user(p);
		switch (key) {
		case "api/users/password_change":
			fail(!st.checkPassword(u, g(p, "old_password")), "原密码错误");
			u.put("pw_hash", State.hash(g(p, "new_password")));
			return "密码修改成功";
		case "api/users/set_user_info":
			fail(empty(g(p, "nickname")) && empty(g(p, "avatar")), "没有要修改的内容");
			for (String k : new String[] {"nickname", "avatar"}) if (!empty(g(p, k))) u.put(k, g(p, k));
			return "修改成功";
		case "api/users/address_list":
			return addressList(u);
		case "api/users/address_add":
			return addressSave(u, p, new Row("id", "" + ++st.seq, "user_id", u.s("id"), "create_time", "" + now()));
		case "api/users/address_edit":
			return addressSave(u, p, address(u, g(p, "id")));
		case "api/users/address_delete":
			st.addresses.remove(address(u, g(p, "id")));
			return "删除成功";
		case "api/league/get_user_auto_league":
			return autoLeague(u, p);
		case "api/league/set_user_league":
			if (!empty(g(p, "league_id")) && !g(p, "league_id").equals("0")) setLeague(u, league(p, u));
			return "设置成功";
		case "api/league/get_delivery_area":
			List<Row> areas = new ArrayList<>();
			for (Object a : league(p, u).list("areas")) areas.add(((Row) a).pick("id", "area_name", "fee", "fee_free"));
			return areas;
		case "api/league/get_delivery_time":
			return deliveryTime(u, p);
		case "api/product/product_list":
		case "api/product/product_package_list":
			return productList(u, p, key.endsWith("package_list"));
		case "api/product/special_list":
			return specialList(u, p);
		case "api/product/product_view":
			Row pr = find(st.products, "id", g(p, "fruit_id"));
			fail(pr == null, "商品不存在或已下架");
			return item(pr, u).with("content", pr.get("content"));
		case "api/product/stockout_register":
			return stockout(u, p);
		case "api/buycar/car":
			return checkout(u, p);
		case "api/buycar/get_available_activity":
			Row pm = promos(goods(cart(g(p, "buycar"), leagueOf(u, null))), g(p, "fruit_type"));
			return pm.pick("BuyNGetOne", "man_x_jian_y");
		case "api/order/order_submit":
			return orderSubmit(u, p);
		case "api/order/order_list":
			return orderList(u, p);
		case "api/order/order_operate":
			return orderOperate(u, p);
		case "api/order/order_address_edit":
			return orderAddressEdit(u, p);
		case "api/pay/weixin_pay":
			return weixinPay(u, p);
		case "api/aftersale/get_appraise_info":
			return appraiseInfo(u, p);
		case "api/aftersale/prais":
		case "api/aftersale/cancel_prais":
			item(order(u, g(p, "order_id")), g(p, "product_id")).put("isyugou", key.endsWith("cancel_prais") ? "0" : "1");
			return "操作成功";
		case "api/aftersale/appraise_deliveryman":
			return appraise(u, p);
		case "api/aftersale/complaint_deliveryman":
			return complaint(u, p);
		case "api/aftersale/get_return_info":
			return returnInfo(u, p);
		case "api/aftersale/get_return_product":
			return returnProduct(u, p);
		case "api/aftersale/get_return_status":
			Row ret = returnOf(order(u, g(p, "order_id")), g(p, "product_id"));
			fail(ret == null, "没有找到退换货申请");
			return ret.pick("return_status", "return_note", "return_way");
		case "api/aftersale/apply_return":
			return applyReturn(u, p);
		case "api/voucher/voucher_list":
			return voucherList(u, p);
		case "api/voucher/check_voucher_code":
			Row code = giftCode(g(p, "voucher_code"), goods(cart(g(p, "buycar"), leagueOf(u, null))));
			return new Row("voucher_id", code.s("code"), "money", code.s("money"));
		case "api/voucher/voucher_view":
			return coupon(u, g(p, "voucher_id")).pick(COUPON);
		case "api/score/get_user_score":
			return u.i("score");
		case "api/score/score_record":
			List<Row> recs = new ArrayList<>();
			for (Row r : newestFirst(mine(st.scoreRecords, u))) recs.add(r.pick("rule_name", "score", "create_time"));
			return recs;
		case "api/score/score_gift_list":
			List<Row> gifts = new ArrayList<>();
			for (Row gi : st.gifts) gifts.add(gi.pick(GIFT));
			return gifts;
		case "api/score/score_gift_view":
			return gift(g(p, "gift_id")).pick("id", "type", "title", "img", "need_score", "money", "usemin", "info", "content");
		case "api/score/score_change":
			return scoreChange(u, p);
		case "api/score/score_change_record":
			List<Row> ex = new ArrayList<>();
			for (Row r : newestFirst(mine(st.exchanges, u))) ex.add(r.pick(EXCHANGE));
			return ex;
		default:
			throw fail("接口不存在：" + path);
		}
	}

	/*------- users -------*/

	Row user(Map<String, String> p) {
		Row u = st.tokens.get(g(p, "bingo_access_token"));
		if (u == null) u = find(st.users, "id", g(p, "user_id"));
		fail(u == null, "请先登录");
		return u;
	}

	Object sendSms(Map<String, String> p) {
		String phone = g(p, "mobile_number");
		fail(!phone.matches("1\\d{10}"), "请输入正确的手机号码");
		String code = String.format("%06d", rnd.nextInt(1000000));
		st.sms.put(phone, new String[] {code, "" + (now() + 600)});
		System.out.println("[standin] SMS code for " + phone + ": " + code);
		return "验证码已发送";
	}

	void useCode(String phone, String code) {
		String[] c = st.sms.get(phone);
		fail(c == null || !c[0].equals(code), "验证码错误");
		fail(Long.parseLong(c[1]) < now(), "验证码已过期，请重新获取");
		st.sms.remove(phone);
	}

	Object register(Map<String, String> p) {
		String phone = g(p, "mobile_number"), pw = g(p, "user_password");
		fail(empty(phone) || empty(g(p, "nick_name")) || empty(pw) || empty(g(p, "check_code")), "请填写完整的注册信息");
		fail(find(st.users, "account", phone) != null, "该手机号已注册");
		useCode(phone, g(p, "check_code"));
		newUser(phone, g(p, "nick_name"), null).put("pw_hash", State.hash(pw));
		return "注册成功";
	}

	Row newUser(String account, String nickname, String avatar) {
		String id = "" + ++st.seq;
		Row u = new Row("id", id, "account", account, "nickname", nickname, "avatar", avatar, "score", 0, "sex", 0,
				"user_type", "1", "league_id", "0", "branch_id", "0", "city_code", "0",
				"bingo_openid", "bingo_" + State.hash("openid" + id).substring(0, 16), "create_time", "" + now());
		st.users.add(u);
		return u;
	}

	Object login(Map<String, String> p) {
		Row u = find(st.users, "account", g(p, "user_name"));
		fail(u == null, "该手机号尚未注册");
		fail(!st.checkPassword(u, g(p, "user_password")), "密码错误");
		return profile(u);
	}

	Object oauth(Map<String, String> p) {
		String openid = g(p, "openid"), unionid = g(p, "unionid");
		fail(empty(openid) && empty(unionid), "授权信息不完整");
		Row u = empty(unionid) ? null : find(st.users, "unionid", unionid);
		if (u == null && !empty(openid)) u = find(st.users, "openid", openid);
		if (u == null) {
			u = newUser(null, empty(g(p, "nickname")) ? "微信用户" : g(p, "nickname"), g(p, "headimgurl"));
			u.with("openid", openid, "unionid", unionid, "login_type", g(p, "type"));
		}
		return profile(u);
	}

	Object resetPassword(Map<String, String> p) {
		Row u = find(st.users, "account", g(p, "mobile_number"));
		fail(u == null, "该手机号尚未注册");
		useCode(u.s("account"), g(p, "check_code"));
		u.put("pw_hash", State.hash(g(p, "user_password")));
		return "密码重置成功";
	}

	Row profile(Row u) {
		String token = UUID.randomUUID().toString().replace("-", "");
		st.tokens.put(token, u);
		String av = u.s("avatar");
		int vouchers = 0;
		for (Row c : mine(st.coupons, u)) vouchers += usable(c) ? 1 : 0;
		return u.pick("id", "account", "nickname", "league_id", "branch_id", "city_code", "sex", "short_name", "bingo_openid",
				"user_type", "score", "slatitude", "slongitude")
				.with("avatar", empty(av) ? null : av.startsWith("http") ? av : WEB + av, "bingo_access_token", token,
						"voucher_count", "" + vouchers, "public_config", call("api/baseservice/get_public_config", new HashMap<>()),
						"league_config", leagueConfig(), "city_config", st.cities);
	}

	/*------- leagues, addresses -------*/

	Row leagueConfig() {
		List<Row> l = new ArrayList<>();
		Row main = null;
		for (Row x : st.leagues) {
			l.add(x.pick("league_id", "short_name", "branch_id", "city_code", "is_new", "league_type"));
			main = main == null || Boolean.TRUE.equals(x.get("main")) ? l.get(l.size() - 1) : main;
		}
		return new Row("league_list", l, "main_store", main);
	}

	Row league(Map<String, String> p, Row u) {
		String id = g(p, "league_id");
		Row l = find(st.leagues, "league_id", empty(id) || id.equals("0") ? u.s("league_id") : id);
		if (l == null && (empty(id) || id.equals("0"))) l = find(st.leagues, "main", "true");
		fail(l == null, "门店不存在");
		return l;
	}

	Row leagueOf(Row u, String shortName) {
		Row l = find(st.leagues, "league_id", u.s("league_id"));
		l = l != null ? l : find(st.leagues, "short_name", shortName);
		fail(l == null, "请先选择门店");
		return l;
	}

	void setLeague(Row u, Row l) {
		u.with("league_id", l.s("league_id"), "branch_id", l.s("branch_id"), "city_code", l.s("city_code"), "short_name",
				l.s("short_name"));
	}

	Object autoLeague(Row u, Map<String, String> p) {
		double a, b;
		try {
			a = Double.parseDouble(g(p, "latitude"));
			b = Double.parseDouble(g(p, "longitude"));
		} catch (NumberFormatException e) {
			throw fail("定位失败，请手动选择城市");
		}
		Row best = null;
		double bd = 1e9;
		boolean swap = false;
		for (Row l : st.leagues) {
			for (int s = 0; s < 2; s++) {
				double dd = Math.hypot((s == 0 ? a : b) - l.d("latitude"), (s == 0 ? b : a) - l.d("longitude"));
				if (dd < bd) {
					bd = dd;
					best = l;
					swap = s == 1;
				}
			}
		}
		fail(best == null || bd > 1.0, "您所在的城市暂未开通服务，请手动选择城市");
		setLeague(u, best);
		u.with("slatitude", "" + (swap ? b : a), "slongitude", "" + (swap ? a : b));
		return new Row("latitude", swap ? b : a, "longitude", swap ? a : b, "league_id", best.s("league_id"), "branch_id",
				best.s("branch_id"));
	}

	Row area(String id) {
		for (Row l : st.leagues) for (Object a : l.list("areas")) if (((Row) a).is("id", id)) {
			return ((Row) a).pick("id", "area_name", "fee", "fee_free").with("league_id", l.s("league_id"));
		}
		return null;
	}

	Row areaByName(Row l, String name) {
		for (Object a : l.list("areas")) if (((Row) a).is("area_name", name)) return (Row) a;
		return null;
	}

	Row address(Row u, String id) {
		Row a = find(mine(st.addresses, u), "id", id);
		fail(a == null, "地址不存在");
		return a;
	}

	Row addressOut(Row a) {
		Row ar = area(a.s("delivery_area_id"));
		Row r = a.pick(ADDR);
		return ar == null ? r : r.with("area_name", ar.s("area_name"), "fee", ar.s("fee"), "fee_free", ar.s("fee_free"));
	}

	Object addressList(Row u) {
		List<Row> l = new ArrayList<>();
		for (Row a : mine(st.addresses, u)) {
			Row ar = area(a.s("delivery_area_id"));
			if (ar != null && (ar.is("league_id", u.s("league_id")) || u.is("league_id", "0"))) l.add(addressOut(a));
		}
		return l;
	}

	Object addressSave(Row u, Map<String, String> p, Row a) {
		for (String k : new String[] {"user_name", "user_tel", "delivery_area_id", "address", "tag", "is_default"}) if (!empty(g(p, k))) a.put(k, g(p, k));
		fail(empty(a.s("user_name")) || empty(a.s("user_tel")), "请填写收货人和联系电话");
		fail(empty(a.s("address")), "请填写详细地址");
		Row ar = area(a.s("delivery_area_id"));
		fail(ar == null, "请选择配送区域");
		a.put("is_default", a.is("is_default", "1") ? "1" : "0");
		if (a.is("is_default", "1")) {
			for (Row o : mine(st.addresses, u)) {
				Row oa = area(o.s("delivery_area_id"));
				if (o != a && oa != null && oa.is("league_id", ar.s("league_id"))) o.put("is_default", "0");
			}
		}
		if (!st.addresses.contains(a)) st.addresses.add(a);
		return addressOut(a);
	}

	Object deliveryTime(Row u, Map<String, String> p) {
		Row l = league(p, u);
		String[] names = {"今天", "明天", "后天", "", ""};
		List<Row> out = new ArrayList<>();
		int from = g(p, "arrive_in").equals("1") ? 2 : 0;
		for (int d = from; d < from + 3; d++) {
			LocalDate day = LocalDate.now().plusDays(d);
			List<Row> slots = new ArrayList<>();
			for (Object o : l.list("slots")) {
				long start = day.atTime(LocalTime.parse(o.toString().substring(0, 5))).atZone(ZoneId.systemDefault()).toEpochSecond();
				if (start > now() + 3600) slots.add(new Row("display", o, "forwardTime", start, "reciveTime", day + " " + o));
			}
			if (!slots.isEmpty()) out.add(new Row("deliver_name", names[d] + day.format(DateTimeFormatter.ofPattern("M月d日")), "deliver_time", slots));
		}
		return out;
	}

	/*------- products -------*/

	boolean inLeague(Row pr, Row l) {
		return pr.get("leagues") == null || pr.list("leagues").contains(l.s("league_id"));
	}

	boolean isNewUser(Row u) {
		for (Row o : mine(st.orders, u)) if (!o.is("opstatus", "-1")) return false;
		return true;
	}

	double price(Row pr) {
		if (pr.is("kind", "groupbuy")) {
			for (Object t : pr.list("rule")) {
				Row r = (Row) t;
				if (pr.i("ygcount") >= r.i("sum_start") && pr.i("ygcount") <= r.i("sum_end")) return r.d("price");
			}
		}
		return pr.d("price");
	}

	Row item(Row pr, Row u) {
		Row r = pr.pick(ITEM);
		r.put("tongzhi", find(mine(st.stockouts, u), "pid", pr.s("pid")) == null ? 0 : 1);
		if (pr.get("rule") != null) {
			List<Row> rule = new ArrayList<>();
			for (Object t : pr.list("rule")) {
				Row x = ((Row) t).pick("sum_start", "sum_end", "price");
				rule.add(x.with("pid", pr.s("pid"), "is_current", price(pr) == x.d("price") ? 1 : 0));
			}
			r.put("rule", rule);
		}
		return r;
	}

	Object productList(Row u, Map<String, String> p, boolean packages) {
		Row l = league(p, u);
		List<Row> normal = new ArrayList<>(), group = new ArrayList<>();
		for (Row pr : st.products) {
			if (inLeague(pr, l)) {
				if (pr.is("kind", packages ? "package" : "normal")) {
					normal.add(item(pr, u));
				} else if (!packages && pr.is("kind", "groupbuy")) {
					group.add(item(pr, u));
				}
			}
		}
		return new Row("product", normal, "groupbuy", group, "is_new_user", isNewUser(u) ? 1 : 0);
	}

	Row window(String id) {
		return find(st.specials, "id", id);
	}

	static boolean running(Row w) {
		return w != null && w.d("start") <= now() && now() < w.d("end");
	}

	Object specialList(Row u, Map<String, String> p) {
		Row l = league(p, u), now = null, next = null;
		for (Row w : st.specials) {
			if (running(w)) {
				now = w;
			} else if (w.d("start") > now() && (next == null || w.d("start") < next.d("start"))) {
				next = w;
			}
		}
		next = now == null ? next : null;
		Row w = now != null ? now : next;
		List<Row> items = new ArrayList<>();
		for (Row pr : st.products) if (w != null && pr.is("kind", "special") && pr.is("hd", w.s("id")) && inLeague(pr, l)) items.add(item(pr, u));
		String[] hd = {"hd_type", "id", "st", "title"};
		return new Row("time", now(), "is_new_user", isNewUser(u) ? 1 : 0, "FREE_SWITCH", w == null ? 0 : 1, "product", items,
				"now_hd", now == null ? null : now.pick(hd), "next_hd", next == null ? null : next.pick(hd));
	}

	Object stockout(Row u, Map<String, String> p) {
		Row pr = find(st.products, "pid", g(p, "pid"));
		fail(pr == null, "商品不存在");
		if (find(mine(st.stockouts, u), "pid", pr.s("pid")) == null) {
			st.stockouts.add(new Row("user_id", u.s("id"), "pid", pr.s("pid"), "title", g(p, "title"), "login_type",
					g(p, "login_type"), "create_time", "" + now()));
		}
		return "登记成功，到货后会通知您";
	}

	/*------- cart, checkout, orders -------*/

	List<Object[]> cart(String buycar, Row l) {
		List<Object[]> cart = new ArrayList<>();
		for (String e : buycar.split("\\|")) {
			if (e.trim().isEmpty()) continue;
			String[] f = e.split(",");
			int n;
			try {
				n = Integer.parseInt(f[f.length - 2].trim());
			} catch (RuntimeException ex) {
				throw fail("购物车数据有误");
			}
			Row pr = find(st.products, "id", f[0].trim());
			fail(pr == null || !inLeague(pr, l) || pr.is("kind", "addon"), "商品已下架：" + (f.length > 2 ? f[1] : f[0]));
			if (n > 0) {
				cart.add(new Object[] {pr, n});
			}
		}
		fail(cart.isEmpty(), "购物车是空的");
		return cart;
	}

	double goods(List<Object[]> cart) {
		double sum = 0;
		for (Object[] c : cart) sum += price((Row) c[0]) * (Integer) c[1];
		return sum;
	}

	Row promos(double goods, String type) {
		Row r = new Row();
		if (!"normal".equals(type)) return r;
		for (Object t : st.promotions.list("man_x_jian_y")) {
			Row m = (Row) t;
			if (goods >= m.d("x") && (r.get("man_x_jian_y") == null || m.d("y") > ((Row) r.get("man_x_jian_y")).d("save"))) {
				r.put("man_x_jian_y", new Row("remark", "满" + m.s("x") + "减" + m.s("y"), "save", m.s("y")));
			}
		}
		Row gift = (Row) st.promotions.get("buy_gift");
		if (gift != null && goods >= gift.d("x")) r.put("BuyNGetOne", new Row("remark", gift.s("remark"), "save", "0"));
		Row add = (Row) st.promotions.get("add_price");
		if (add != null && goods >= add.d("min_order_fee")) {
			List<Row> l = new ArrayList<>();
			for (Object id : add.list("products")) {
				l.add(find(st.products, "id", id.toString()).pick("id", "title", "thu_img", "add_price", "price", "danwei"));
			}
			r.put("add_price", new Row("min_order_fee", add.get("min_order_fee"), "product", l));
		}
		return r;
	}

	Row defaultAddress(Row u, Row l) {
		for (Row a : mine(st.addresses, u)) {
			Row ar = area(a.s("delivery_area_id"));
			if (a.is("is_default", "1") && ar != null && ar.is("league_id", l.s("league_id"))) {
				return addressOut(a).pick("user_name", "user_tel", "area_name", "address", "fee", "fee_free");
			}
		}
		return null;
	}

	Object checkout(Row u, Map<String, String> p) {
		Row l = leagueOf(u, null);
		Row pm = promos(goods(cart(g(p, "buycar"), l)), g(p, "fruit_type"));
		return new Row("ziti", l.get("ziti"), "default_address", defaultAddress(u, l), "activity", pm);
	}

	boolean usable(Row c) {
		return c.is("used", "0") && c.d("starttime") <= now() && c.d("endtime") >= now();
	}

	Row coupon(Row u, String id) {
		Row c = find(mine(st.coupons, u), "id", id);
		fail(c == null, "代金券不存在");
		return c;
	}

	Row giftCode(String code, double goods) {
		fail(empty(code), "请输入礼品券兑换码");
		Row c = find(st.giftCodes, "code", code.toUpperCase());
		fail(c == null, "礼品券兑换码不存在");
		fail(!c.is("used", "0"), "礼品券已被使用");
		fail(c.d("endtime") < now(), "礼品券已过期");
		fail(goods < c.d("usemin"), "订单满" + c.s("usemin") + "元才能使用此礼品券");
		return c;
	}

	Row orderSubmit(Row u, Map<String, String> p) {
		Row l = leagueOf(u, g(p, "addr1"));
		String type = empty(g(p, "fruit_type")) ? "normal" : g(p, "fruit_type");
		List<Object[]> cart = cart(g(p, "buycar"), l);
		boolean newUser = isNewUser(u);
		List<String> fresh = Arrays.asList(st.newUserPids.split(","));
		for (Object[] c : cart) {
			Row pr = (Row) c[0];
			int n = (Integer) c[1];
			String t = pr.s("title");
			fail(pr.i("is_allow_buy") != 1, t + "暂不可购买");
			fail(pr.i("kucun") < n, t + (pr.i("kucun") <= 0 ? "已售罄" : "库存不足，仅剩" + pr.i("kucun") + "份"));
			fail(pr.i("restriction") > 0 && n > pr.i("restriction"), t + "每单限购" + pr.i("restriction") + "份");
			fail(!newUser && fresh.contains(pr.s("pid")), "新用户才能购买" + t);
			fail(pr.is("kind", "special") && !running(window(pr.s("hd"))), t + "的秒杀活动未开始或已结束");
			fail(pr.is("kind", "groupbuy") && pr.i("status") != 1, t + "的团购已结束");
		}
		double goods = goods(cart), fee = 0;
		int send = g(p, "send_type").equals("2") ? 2 : 1;
		String addr1;
		if (send == 1) {
			fail(empty(g(p, "realname")) || empty(g(p, "tel")) || empty(g(p, "addr2")) || empty(g(p, "addr3")), "请填写收货地址");
			Row ar = areaByName(l, g(p, "addr2"));
			fail(ar == null, "该地址不在" + l.s("short_name") + "的配送范围内");
			fee = goods >= ar.d("fee_free") ? 0 : ar.d("fee");
			addr1 = l.s("short_name");
		} else {
			Row z = (Row) l.get("ziti");
			fail(z == null || z.i("is_abholung") != 1, "该门店不支持自提");
			fail(empty(g(p, "tel")), "请填写联系电话");
			addr1 = z.s("abholung_address");
		}
		fail(empty(g(p, "reciveTime")), "请选择收货时间");
		Row pm = promos(goods, type), man = (Row) pm.get("man_x_jian_y"), add = null;
		List<Object> remarks = new ArrayList<>();
		for (Object r : new Object[] {man, pm.get("BuyNGetOne")}) if (r != null) remarks.add(((Row) r).s("remark"));
		if (!empty(g(p, "add_price_id"))) {
			Row offer = (Row) pm.get("add_price");
			add = offer == null ? null : find((List<Row>) (List<?>) offer.list("product"), "id", g(p, "add_price_id"));
			fail(add == null, "加价购商品不可用");
		}
		Row coupon = null, code = null;
		if (!empty(g(p, "voucher_id"))) {
			coupon = coupon(u, g(p, "voucher_id"));
			fail(!usable(coupon) || goods < coupon.d("usemin"), "代金券不可用");
		} else if (!empty(g(p, "voucher_code"))) {
			code = giftCode(g(p, "voucher_code"), goods);
		}
		double save = man == null ? 0 : man.d("save"), vm = coupon != null ? coupon.d("money") : code != null ? code.d("money") : 0;
		double total = Math.max(0, goods + fee - save - vm) + (add == null ? 0 : add.d("add_price"));
		List<Row> subject = new ArrayList<>();
		for (Object[] c : cart) {
			Row pr = (Row) c[0];
			int n = (Integer) c[1];
			pr.put("kucun", pr.i("kucun") - n);
			if (pr.is("kind", "groupbuy")) pr.put("ygcount", pr.i("ygcount") + n);
			String old = pr.d("original_price") > 0 ? pr.s("original_price") : pr.s("shichangjia");
			subject.add(new Row("id", pr.s("id"), "title", pr.s("title"), "thu_img", pr.s("thu_img"), "num", "" + n, "price",
					price(pr), "oldPrice", old, "nowprice", Row.num(price(pr)), "isyugou", "0", "is_return", 0));
		}
		if (add != null) {
			subject.add(new Row("id", add.s("id"), "title", "[加价购]" + add.s("title"), "thu_img", add.s("thu_img"), "num", "1",
					"price", add.d("add_price"), "oldPrice", add.s("price"), "nowprice", add.s("add_price"), "isyugou", "0",
					"is_return", 0));
		}
		if (coupon != null) coupon.put("used", "1");
		if (code != null) code.with("used", "1", "user_id", u.s("id"));
		String id = "" + ++st.seq;
		Row o = new Row("id", id, "orderno", LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + id, "user_id", u.s("id"),
				"create_time", "" + now(), "pay_type", g(p, "pay_type").matches("[012]") ? g(p, "pay_type") : "0", "pay_status", "0",
				"opstatus", type.equals("groupbuy") ? "3" : "0", "refund_status", 0, "send_type", send, "reciveTime",
				g(p, "reciveTime"), "forward", g(p, "forward"), "addr1", addr1, "addr2", g(p, "addr2"), "addr3", g(p, "addr3"),
				"realname", g(p, "realname"), "tel", g(p, "tel"), "remark", g(p, "remark"), "league_id", l.s("league_id"),
				"branch_id", l.s("branch_id"), "delivery_fee", Row.num(fee), "total_fee", Row.num(total), "activity_remark",
				remarks.isEmpty() ? null : remarks, "is_appraise", "0", "subject", subject, "fruit_type", type, "source",
				g(p, "source"), "goods", goods, "save", save, "voucher_money", vm, "add_price", add == null ? 0 : add.d("add_price"),
				"coupon_id", coupon == null ? null : coupon.s("id"), "voucher_code", code == null ? null : code.s("code"), "hidden",
				false);
		st.orders.add(o);
		return new Row("order_id", id, "orderno", o.s("orderno"), "user_id", u.s("id"));
	}

	Row order(Row u, String idOrNo) {
		Row o = find(mine(st.orders, u), "id", idOrNo);
		o = o != null ? o : find(mine(st.orders, u), "orderno", idOrNo);
		fail(o == null, "订单不存在");
		return o;
	}

	Row orderOut(Row o) {
		Row r = o.pick("id", "orderno", "user_id", "create_time", "pay_type", "pay_status", "refund_status", "send_type",
				"reciveTime", "addr1", "addr2", "addr3", "realname", "tel", "remark", "league_id", "branch_id", "delivery_fee",
				"total_fee", "activity_remark", "is_appraise", "opstatus");
		List<Row> subject = new ArrayList<>();
		for (Object s : o.list("subject")) subject.add(((Row) s).pick("id", "title", "thu_img", "num", "price", "oldPrice", "nowprice"));
		Row dm = find(st.deliverymen, "id", o.s("deliveryman_id"));
		return r.with("subject", subject, "deliveryman", dm == null ? null : dm.pick("id", "title", "img", "tel"));
	}

	Object orderList(Row u, Map<String, String> p) {
		List<Row> l = new ArrayList<>();
		boolean received = g(p, "type").equals("receive");
		for (Row o : newestFirst(mine(st.orders, u))) if (received == o.is("opstatus", "2") && !Boolean.TRUE.equals(o.get("hidden"))) l.add(orderOut(o));
		return l;
	}

	Object orderOperate(Row u, Map<String, String> p) {
		Row o = order(u, g(p, "order_id"));
		String s = o.s("opstatus");
		switch (g(p, "operate")) {
		case "cancel":
			fail(!Arrays.asList("0", "11", "3").contains(s), s.equals("-1") ? "订单已取消" : s.equals("2") ? "订单已完成，不能取消" : "订单正在配送，不能取消");
			o.with("opstatus", "-1", "refund_status", o.is("pay_status", "1") ? 2 : 0);
			for (Object x : o.list("subject")) {
				Row pr = find(st.products, "id", ((Row) x).s("id"));
				if (pr != null && !((Row) x).s("title").startsWith("[加价购]")) {
					pr.put("kucun", pr.i("kucun") + ((Row) x).i("num"));
					pr.put("ygcount", pr.is("kind", "groupbuy") ? pr.i("ygcount") - ((Row) x).i("num") : pr.get("ygcount"));
				}
			}
			if (o.get("coupon_id") != null) find(st.coupons, "id", o.s("coupon_id")).put("used", "0");
			if (o.get("voucher_code") != null) find(st.giftCodes, "code", o.s("voucher_code")).put("used", "0");
			return "订单已取消";
		case "hide":
			fail(!s.equals("-1"), "只能删除已取消的订单");
			o.put("hidden", true);
			return "订单已删除";
		case "changetype":
			fail(o.is("pay_status", "1") || s.equals("-1"), s.equals("-1") ? "订单已取消" : "订单已支付");
			o.put("pay_type", "0");
			return "已改为货到付款";
		case "complete":
			fail(!s.equals("1") && !s.equals("11"), "订单当前不能确认收货");
			o.put("opstatus", "1");
			st.advanceOrder(o.s("id"));
			return "已确认收货";
		default:
			throw fail("不支持的操作");
		}
	}

	Object orderAddressEdit(Row u, Map<String, String> p) {
		Row o = order(u, g(p, "order_id"));
		fail(!o.is("opstatus", "0") && !o.is("opstatus", "3"), "订单已在配送中，不能修改");
		Row l = find(st.leagues, "league_id", o.s("league_id"));
		int send = g(p, "send_type").equals("2") ? 2 : 1;
		double fee = 0;
		if (send == 1) {
			Row ar = areaByName(l, g(p, "addr2"));
			fail(ar == null || empty(g(p, "realname")) || empty(g(p, "tel")) || empty(g(p, "addr3")), ar == null ? "该地址不在配送范围内" : "请填写完整的收货信息");
			fee = o.d("goods") >= ar.d("fee_free") ? 0 : ar.d("fee");
			o.with("addr1", l.s("short_name"), "addr2", g(p, "addr2"), "addr3", g(p, "addr3"), "realname", g(p, "realname"));
		} else {
			Row z = (Row) l.get("ziti");
			fail(z == null || z.i("is_abholung") != 1, "该门店不支持自提");
			o.with("addr1", z.s("abholung_address"), "addr2", null, "addr3", null);
		}
		double total = Math.max(0, o.d("goods") + fee - o.d("save") - o.d("voucher_money")) + o.d("add_price");
		o.with("send_type", send, "delivery_fee", Row.num(fee), "total_fee", Row.num(total));
		for (String k : new String[] {"tel", "reciveTime", "remark"}) if (!empty(g(p, k))) o.put(k, g(p, k));
		return "修改成功";
	}

	Object weixinPay(Row u, Map<String, String> p) {
		Row o = order(u, g(p, "orderno"));
		fail(o.is("pay_status", "1"), "订单已支付");
		fail(o.is("opstatus", "-1"), "订单已取消");
		fail(!o.is("pay_type", "1"), "该订单不是微信支付订单");
		String nonce = UUID.randomUUID().toString().replace("-", "").substring(0, 16), ts = "" + now();
		String prepay = "wx" + ts + o.s("id");
		o.put("prepayid", prepay);
		return new Row("appid", "wx_standin_app", "noncestr", nonce, "package", "Sign=WXPay", "prepayid", prepay, "timestamp",
				ts, "sign", State.hash(prepay + nonce + ts).substring(0, 32).toUpperCase());
	}

	/*------- after-sale -------*/

	Row item(Row o, String productId) {
		Row it = find((List<Row>) (List<?>) o.list("subject"), "id", productId);
		fail(it == null, "订单中没有该商品");
		return it;
	}

	Object appraiseInfo(Row u, Map<String, String> p) {
		Row o = order(u, g(p, "order_no")), l = find(st.leagues, "league_id", o.s("league_id"));
		Row dm = find(st.deliverymen, "id", o.s("deliveryman_id")), city = find(st.cities, "code", l.s("city_code"));
		Row man = null;
		if (dm != null) {
			int n = 0;
			for (Row x : st.orders) n += x.is("deliveryman_id", dm.s("id")) ? 1 : 0;
			boolean complained = false;
			for (Row c : st.complaints) complained |= c.is("order_id", o.s("id")) && c.is("deliveryman_id", dm.s("id"));
			man = dm.pick("id", "title", "img", "tel").with("dispatching", n + "单", "speed", o.i("speed"), "service",
					o.i("service"), "is_complaint", complained ? "1" : "0", "city", city == null ? null : city.s("name"),
					"short_name", l.s("short_name"));
		}
		List<Row> products = new ArrayList<>();
		for (Object s : o.list("subject")) {
			Row x = (Row) s;
			products.add(x.pick("id", "title", "thu_img", "num", "price", "isyugou").with("is_praise", x.is("isyugou", "1") ? 1 : 0));
		}
		return new Row("deliveryman", man, "order", new Row("order_id", Integer.parseInt(o.s("id")), "city",
				city == null ? null : city.s("name"), "short_name", l.s("short_name")), "product", products);
	}

	Object appraise(Row u, Map<String, String> p) {
		Row o = order(u, g(p, "order_id"));
		fail(!o.is("opstatus", "2"), "订单尚未完成，不能评价");
		fail(o.is("is_appraise", "1"), "该订单已评价");
		fail(!o.is("deliveryman_id", g(p, "deliveryman_id")), "配送员信息有误");
		int service = Integer.parseInt("0" + g(p, "service").replaceAll("\\D", "")), speed = Integer.parseInt(
				"0" + g(p, "speed").replaceAll("\\D", ""));
		o.with("is_appraise", "1", "service", service, "speed", speed);
		st.ratings.add(new Row("id", "" + ++st.seq, "user_id", u.s("id"), "order_id", o.s("id"), "deliveryman_id",
				g(p, "deliveryman_id"), "service", service, "speed", speed, "league_id", g(p, "league_id"), "create_time", "" + now()));
		return "评价成功";
	}

	Object complaint(Row u, Map<String, String> p) {
		fail(empty(g(p, "content")), "请填写投诉内容");
		fail(find(st.deliverymen, "id", g(p, "deliveryman_id")) == null, "配送员不存在");
		if (!g(p, "order_id").equals("-1")) order(u, g(p, "order_id"));
		st.complaints.add(new Row("id", "" + ++st.seq, "user_id", u.s("id"), "order_id", g(p, "order_id"), "deliveryman_id",
				g(p, "deliveryman_id"), "content", g(p, "content"), "league_id", g(p, "league_id"), "create_time", "" + now()));
		return "投诉已提交";
	}

	Row received(Row u, String idOrNo) {
		Row o = order(u, idOrNo);
		fail(!o.is("opstatus", "2"), "订单尚未收货，不能申请退换货");
		return o;
	}

	Object returnInfo(Row u, Map<String, String> p) {
		Row o = received(u, g(p, "order_no"));
		List<Row> l = new ArrayList<>();
		for (Object s : o.list("subject")) l.add(((Row) s).pick("id", "title", "thu_img", "num", "price", "is_return"));
		return new Row("order_id", o.s("id"), "product", l);
	}

	Object returnProduct(Row u, Map<String, String> p) {
		Row it = item(received(u, g(p, "order_id")), g(p, "product_id"));
		List<Row> why = new ArrayList<>();
		for (Row r : st.reasons) why.add(r.pick("id", "why_title"));
		return new Row("product", it.pick("id", "title", "thu_img", "price", "num").with("total",
				"¥" + Row.num(it.d("price") * it.d("num"))), "why", why);
	}

	Row returnOf(Row o, String productId) {
		for (Row r : st.returns) if (r.is("order_id", o.s("id")) && r.is("product_id", productId)) return r;
		return null;
	}

	Object applyReturn(Row u, Map<String, String> p) {
		Row o = received(u, g(p, "order_id")), it = item(o, g(p, "product_id"));
		fail(returnOf(o, it.s("id")) != null, "该商品已申请过退换货");
		fail(find(st.reasons, "id", g(p, "why_id")) == null, "请选择退换货原因");
		int n = Integer.parseInt("0" + g(p, "num").replaceAll("\\D", ""));
		fail(n < 1 || n > it.i("num"), "退换货数量不正确");
		st.returns.add(new Row("id", "" + ++st.seq, "user_id", u.s("id"), "order_id", o.s("id"), "product_id", it.s("id"),
				"why_id", g(p, "why_id"), "return_way", g(p, "return_way").equals("1") ? 1 : 0, "num", n, "imgs", g(p, "imgs"),
				"note", g(p, "return_note"), "return_status", 0, "create_time", "" + now()));
		it.put("is_return", 1);
		return "申请已提交";
	}

	/*------- vouchers, points -------*/

	Object voucherList(Row u, Map<String, String> p) {
		boolean expired = g(p, "type").equals("expire");
		List<Row> l = new ArrayList<>();
		for (Row c : mine(st.coupons, u)) if ((c.is("used", "0") && c.d("endtime") >= now()) != expired) l.add(c.pick(COUPON));
		l.sort(Comparator.comparingDouble(c -> c.d("endtime")));
		return l;
	}

	Row gift(String id) {
		Row gi = find(st.gifts, "id", id);
		fail(gi == null, "礼品不存在");
		return gi;
	}

	Object scoreChange(Row u, Map<String, String> p) {
		Row gi = gift(g(p, "gift_id"));
		fail(u.i("score") < gi.i("need_score"), "积分不足");
		boolean real = gi.is("type", "1");
		fail(real && (empty(g(p, "person_name")) || empty(g(p, "person_tel")) || empty(g(p, "person_addr"))), "请填写完整的收货信息");
		u.put("score", u.i("score") - gi.i("need_score"));
		if (!real) {
			st.coupons.add(new Row("id", "" + ++st.seq, "user_id", u.s("id"), "title", gi.s("title"), "money", gi.s("money"),
					"usemin", gi.s("usemin"), "v_type", "1", "starttime", "" + now(), "endtime", "" + (now() + gi.i("days") * 86400L),
					"create_time", "" + now(), "used", "0"));
		}
		Row r = new Row("id", "" + ++st.seq, "user_id", u.s("id"), "cost_score", gi.s("need_score"), "gift_id", gi.s("id"),
				"gift_title", gi.s("title"), "gift_img", gi.s("img"), "gift_type", gi.s("type"), "status", real ? "0" : "1",
				"create_time", "" + now(), "league_id", g(p, "league_id"), "remark", g(p, "remark"));
		if (real) r.with("person_name", g(p, "person_name"), "person_tel", g(p, "person_tel"), "person_addr", g(p, "person_addr"));
		st.exchanges.add(r);
		return r.pick(EXCHANGE);
	}
}
