// Part of the API stand-in for the app's own server (not rebuilt: it cannot be had); see ApiStandIn.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's own server (https://api.grocer.example/v/mobile_v3/...), its web host m.shop.example (update
 * file, apk, uploads, lucky-wheel page), the web pay page and the WeChat sign-in web service (api.weixin.qq.com/sns/...).
 * Listens on 127.0.0.1:80, and on :443 when target/test-tls.p12 exists.
 */
public class ApiStandIn {
	static final Gson GSON = new GsonBuilder().disableHtmlEscaping().registerTypeAdapter(Row.class,
			(JsonSerializer<Row>) (r, t, c) -> {
				JsonObject o = new JsonObject();
				r.forEach((k, v) -> {
					if (v != null && !"".equals(v)) o.add(k, c.serialize(v));
				});
				return o;
			}).create();

	public final State state;
	/** Version named by the update file Public/Download/user.txt. */
	public volatile String apkVersion = "0.9.0";
	final Api api;
	HttpServer http;
	HttpsServer https;
	ExecutorService pool = Executors.newCachedThreadPool();

	ApiStandIn() throws Exception {
		state = State.load();
		api = new Api(state);
	}

	public static ApiStandIn start() throws Exception {
		ApiStandIn s = new ApiStandIn();
		InetAddress lo = InetAddress.getByName("127.0.0.1");
		s.http = HttpServer.create(new InetSocketAddress(lo, 80), 64);
		s.http.createContext("/", s::handle);
		s.http.setExecutor(s.pool);
		s.http.start();
		File ks = new File("target/test-tls.p12");
		if (ks.exists()) {
			KeyStore k = KeyStore.getInstance("PKCS12");
			try (InputStream in = new FileInputStream(ks)) {
				k.load(in, "changeit".toCharArray());
			}
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(k, "changeit".toCharArray());
			SSLContext ctx = SSLContext.getInstance("TLS");
			ctx.init(kmf.getKeyManagers(), null, null);
			s.https = HttpsServer.create(new InetSocketAddress(lo, 443), 64);
			s.https.setHttpsConfigurator(new HttpsConfigurator(ctx));
			s.https.createContext("/", s::handle);
			s.https.setExecutor(s.pool);
			s.https.start();
		}
		return s;
	}

	public void stop() {
		http.stop(0);
		if (https != null) https.stop(0);
		pool.shutdownNow();
	}

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("[standin] listening on 127.0.0.1:80" + (new File("target/test-tls.p12").exists() ? " and :443" : ""));
		Thread.currentThread().join();
	}

	void handle(HttpExchange x) {
		try {
			String path = x.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
			Map<String, String> p = new LinkedHashMap<>();
			Map<String, Object[]> files = new LinkedHashMap<>();
			form(x.getRequestURI().getRawQuery(), p);
			byte[] body = x.getRequestBody().readAllBytes();
			String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
			if (ct.contains("multipart/")) {
				multipart(body, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), p, files);
			} else if (ct.contains("json") || (body.length > 0 && body[0] == '{')) {
				JsonElement j = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
				j.getAsJsonObject().entrySet().forEach(e -> {
					if (!e.getValue().isJsonNull()) p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
				});
			} else {
				form(new String(body, StandardCharsets.UTF_8), p);
			}
			synchronized (state) {
				route(x, path, p, files);
			}
		} catch (Throwable e) {
			e.printStackTrace();
			try {
				send(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
			} catch (Exception ignored) {
				x.close();
			}
		}
	}

	void route(HttpExchange x, String path, Map<String, String> p, Map<String, Object[]> files) throws Exception {
		if (path.startsWith("/v/mobile_v3/")) {
			String rest = path.substring("/v/mobile_v3/".length());
			if (rest.equals("upload.php")) {
				json(x, upload(p, files));
				return;
			}
			Row reply;
			try {
				reply = new Row("status", 1, "data", api.call(rest, p));
			} catch (Api.Fail f) {
				reply = new Row("status", 0, "data", f.getMessage());
			}
			json(x, reply);
		} else if (path.equals("/sns/oauth2/access_token")) {
			String code = Api.g(p, "code");
			// Any code of the form wxcode-<openid> is accepted, and the openid is read straight
			// out of it. The appid, secret and grant_type parameters are never looked at. WeChat's
			// sns/oauth2/access_token, by contrast, requires those parameters and accepts only a
			// code that its own authorize step issued, and only once; here the same code can be
			// exchanged again and again.
			if (!code.startsWith("wxcode-") || code.length() == 7) {
				json(x, new Row("errcode", 40029, "errmsg", "invalid code"));
				return;
			}
			String openid = code.substring(7), token = "wxat_" + UUID.randomUUID().toString().replace("-", "");
			// Nothing in this stub checks the age of a token, so it keeps working for as long as
			// the state holds it, even though the reply announces expires_in 7200. WeChat refuses
			// an sns access token once those 7200 seconds have passed.
			state.wxTokens.put(token, openid);
			json(x, new Row("access_token", token, "expires_in", 7200, "refresh_token", "wxrt_" + token.substring(5), "openid",
					openid, "scope", "snsapi_userinfo", "unionid", "union_" + openid));
		} else if (path.equals("/sns/userinfo")) {
			String openid = state.wxTokens.get(Api.g(p, "access_token"));
			if (openid == null || !openid.equals(Api.g(p, "openid"))) {
				json(x, new Row("errcode", 40001, "errmsg", "invalid credential, access_token is invalid"));
				return;
			}
			// Apart from the openid-based names and the image path, every profile field (sex,
			// province, city, country) is a fixed value here. WeChat returns the signed-in user's
			// own profile instead.
			json(x, new Row("openid", openid, "nickname", "微信用户" + openid, "sex", 1, "province", "上海", "city", "上海",
					"country", "中国", "headimgurl", "http://m.shop.example/Uploads/wx/" + openid + ".jpg", "privilege",
					Arrays.asList(), "unionid", "union_" + openid));
		} else if (path.equals("/Public/Download/user.txt")) {
			send(x, 200, "text/plain; charset=utf-8", GSON.toJson(new Row("APKUrl", "http://m.shop.example/Public/Download/user.apk",
					"APKVersion", apkVersion)).getBytes(StandardCharsets.UTF_8));
		} else if (path.equals("/Public/Download/user.apk")) {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			try (ZipOutputStream z = new ZipOutputStream(b)) {
				z.putNextEntry(new ZipEntry("version.txt"));
				z.write(apkVersion.getBytes(StandardCharsets.UTF_8));
			}
			send(x, 200, "application/vnd.android.package-archive", b.toByteArray());
		} else if (path.equals("/actives-turntable-index.html")) {
			Row u = Api.find(state.users, "id", Api.g(p, "weixinid"));
			page(x, "幸运大转盘", u == null ? "<p>请先登录</p>" : "<p>" + u.s("nickname") + "，祝您好运！</p><p>当前积分：" + u.i("score") + "</p>");
		} else if (path.equals("/alipay/alipayapi.php")) {
			Row o = Api.find(state.orders, "id", Api.g(p, "order_id"));
			page(x, "支付宝支付", o == null || !o.is("user_id", Api.g(p, "user_id")) ? "<p>订单不存在</p>"
					: "<p>订单号：" + o.s("orderno") + "</p><p>应付金额：¥" + o.s("total_fee") + "</p><p>"
							+ (o.is("pay_status", "1") ? "订单已支付" : o.is("opstatus", "-1") ? "订单已取消" : "请在支付宝中完成付款") + "</p>");
		} else if (state.files.containsKey(path.substring(1))) {
			send(x, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", state.files.get(path.substring(1)));
		} else {
			send(x, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
		}
	}

	Row upload(Map<String, String> p, Map<String, Object[]> files) {
		if (files.isEmpty()) return new Row("status", 0, "data", "请选择要上传的图片");
		Object[] f = files.values().iterator().next();
		String name = (String) f[0], type = Api.g(p, "type").replaceAll("[^A-Za-z0-9_]", "");
		String rel = "Uploads/" + (type.isEmpty() ? "misc" : type) + "/" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)
				+ "/" + ++state.seq + (name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".jpg");
		state.files.put(rel, (byte[]) f[1]);
		return new Row("status", 1, "data", rel);
	}

	static void form(String s, Map<String, String> p) {
		if (s == null || s.isEmpty()) return;
		for (String kv : s.split("&")) {
			int i = kv.indexOf('=');
			if (i > 0) {
				p.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
						URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
			}
		}
	}

	static void multipart(byte[] b, String boundary, Map<String, String> p, Map<String, Object[]> files) {
		byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(b, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length + 2, next = indexOf(b, delim, start), h = indexOf(b, crlf2, start);
			if (next < 0 || h < 0 || h > next) break;
			String head = new String(b, start, h - start, StandardCharsets.UTF_8);
			byte[] content = Arrays.copyOfRange(b, h + 4, Math.max(h + 4, next - 2));
			Matcher name = Pattern.compile("(?<![\\w])name=\"([^\"]*)\"").matcher(head);
			Matcher fname = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
			if (name.find()) {
				if (fname.find()) {
					files.put(name.group(1), new Object[] {fname.group(1), content});
				} else {
					p.put(name.group(1), new String(content, StandardCharsets.UTF_8));
				}
			}
			pos = next;
		}
	}

	static int indexOf(byte[] b, byte[] n, int from) {
		outer: for (int i = Math.max(0, from); i <= b.length - n.length; i++) {
			for (int j = 0; j < n.length; j++) if (b[i + j] != n[j]) continue outer;
			return i;
		}
		return -1;
	}

	static void page(HttpExchange x, String title, String body) throws Exception {
		send(x, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
				+ "</title></head><body><h2>" + title + "</h2>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
	}

	static void json(HttpExchange x, Row r) throws Exception {
		send(x, 200, "application/json; charset=utf-8", GSON.toJson(r).getBytes(StandardCharsets.UTF_8));
	}

	static void send(HttpExchange x, int code, String type, byte[] b) throws Exception {
		x.getResponseHeaders().set("Content-Type", type);
		x.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
		try (OutputStream o = x.getResponseBody()) {
			o.write(b);
		}
	}
}
