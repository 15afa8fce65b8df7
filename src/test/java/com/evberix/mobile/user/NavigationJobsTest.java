/*
 * Drives the main screen under Robolectric through its drawer, the lucky-wheel WebView and the
 * JavaScript object the page calls, the back-key exit, and the help and about pages, checking each
 * against what the test puts into server.state. Every test first calls signIn, which stores the
 * main screen in the field main; tapItem, title, settle and deliverToMain all act on that field,
 * so they only work after signIn. Host.idle runs posted work, while settle moves the looper clock
 * forward and draws frames so the drawer's slide can finish. Pages the app opens by starting
 * MainActivity again reach the running instance through deliverToMain.
 */
package com.evberix.mobile.user;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import org.robolectric.shadows.ShadowInstrumentation;
import com.nostra13.universalimageloader.core.ImageLoader;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The lucky wheel, sharing from it, the main screen's drawer, help and about. */
@RunWith(RobolectricTestRunner.class)
public class NavigationJobsTest extends StandInTest {
	/**
	 * Set by signIn and read by every helper below; it is null until a test signs in.
	 */
	MainActivity main;

	/**
	 * Signs in with the demo account and waits up to ten seconds for the home fragment to show,
	 * failing the test if it does not, so later drawer taps find the main screen ready.
	 */
	MainActivity signIn() {
		main = Host.signIn("13800000000", "123456");
		assertTrue(Host.runUntil(() -> main.homeFragment != null && main.homeFragment.isVisible()));
		return main;
	}

	/** The user taps drawer item n. */
	void tapItem(int n) {
		// Builds row n straight from the adapter instead of taking a list child, so the tap works
		// even if the list has not laid out that row yet; position and id are both n.
		ListView menu = main.findViewById(R.id.menu_list);
		menu.performItemClick(menu.getAdapter().getView(n, null, menu), n, n);
		Host.idle();
	}

	/**
	 * Yields "" when the title bar is hidden, which is how the home page looks, so tests compare
	 * against "" to mean home.
	 */
	String title() {
		TextView title = main.findViewById(R.id.home_title);
		return title.getVisibility() == View.VISIBLE ? title.getText().toString() : "";
	}

	/** The screen draws frames while the drawer slides. */
	void settle() {
		View decor = main.getWindow().getDecorView();
		// The canvas matches the decor view's size; eight rounds of 100 ms give 800 ms of looper
		// time, and drawing after each round lets work that waits on a drawn frame run.
		Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
		for (int i = 0; i < 8; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			decor.draw(canvas);
		}
	}

	/** MainActivity is singleTask: the system hands the app's start of it to the running one. */
	void deliverToMain() {
		// getNextStartedActivity removes the intent it returns, so each call handles one start;
		// the intent must target MainActivity and goes to onNewIntent of the existing main instead
		// of building a new activity.
		Intent next = shadowOf(Host.app()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(main, next);
		Host.idle();
	}

	/** The page's script calls the app's JS object. */
	static void callPage(WebView web, String method, Object... args) throws Exception {
		// Looks up the object under the name the app registered on the WebView, then calls every
		// public method with that name; setAccessible lets the call go through even when the
		// object's class is not public.
		Object bridge = shadowOf(web).getJavascriptInterface("bingo_turntable_js_interface");
		for (Method m : bridge.getClass().getMethods()) {
			if (m.getName().equals(method)) {
				m.setAccessible(true);
				m.invoke(bridge, args);
			}
		}
		Host.idle();
	}

	WebView openGame() {
		signIn();
		// Drawer position 4 is the lucky wheel, as the titles in the drawer test show.
		tapItem(4);
		return main.findViewById(R.id.webview);
	}

	@Test
	public void luckyWheelPageOpensWithTheUsersParametersAndItsCallsReachTheApp() throws Exception {
		WebView web = openGame();
		assertEquals("缤果大转盘", title());
		String url = shadowOf(web).getLastLoadedUrl();
		assertEquals("https://m.shop.example/actives-turntable-index.html?bingo_appid=3&weixinid=1&bingo_access_token="
				+ Host.app().getAppConfig().getBingo_access_token() + "&bingo_openid="
				+ Host.app().getAppConfig().getBingo_openid(), url);
		// The server's token table must map the app's access token to user "1", showing the URL
		// carries the session that sign-in created.
		assertEquals("1", server.state.tokens.get(Host.app().getAppConfig().getBingo_access_token()).s("id"));
		// The shadow WebView only records URLs, so the page is fetched directly to check the
		// server renders it for this user.
		try (InputStream in = new URL(url).openStream()) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("演示用户，祝您好运！"));
		}
		// The app's WebViewClient is expected to load the rule page into the same WebView rather
		// than hand it elsewhere.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://m.shop.example/actives-turntable-rule.html");
		assertEquals("http://m.shop.example/actives-turntable-rule.html", shadowOf(web).getLastLoadedUrl());

		String[] calls = {"goPointList", "goVoucherList", "goHome"};
		String[] titles = {"我的积分", "我的优惠券", ""};
		// Each round reopens the game because the previous call left it; the page call makes the
		// app start MainActivity again, delivered to main, and goHome must end on the home page
		// with no title.
		for (int i = 0; i < 3; i++) {
			tapItem(4);
			callPage(main.findViewById(R.id.webview), calls[i]);
			deliverToMain();
			assertEquals(titles[i], title());
		}
		assertEquals("", title());
		assertTrue(main.homeFragment.isVisible());
	}

	@Test
	public void shareFromTheGameGoesThroughTheShareServiceAndTheRedEnvelopeOutcomeReachesThePage() throws Exception {
		WebView web = openGame();
		// Clearing the log keeps only the lines these two calls write under the ShareSDK tag.
		ShadowLog.clear();
		callPage(web, "shareGame", "http://m.shop.example/turntable/share?uid=1");
		callPage(web, "shareRedEnvelop", "http://m.shop.example/envelope?id=7");
		List<String> shares = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ShareSDK")) {
			shares.add(item.msg);
		}
		assertEquals(2, shares.size());
		assertEquals("Wechat title=缤果大转盘，天天抽好礼 text=快来缤果大转盘试试手气吧！\r\nhttp://m.shop.example/turntable/share?uid=1"
				+ " url=http://m.shop.example/turntable/share?uid=1"
				+ " imageUrl=http://m.shop.example/Home/Tpl/Actives/new/Public/Images/turntable/icon.png", shares.get(0));
		assertEquals("Wechat title=送你一个水果红包 text=我在缤果买水果，送你一个红包，快来领取吧！\r\nhttp://m.shop.example/envelope?id=7"
				+ " url=http://m.shop.example/envelope?id=7"
				+ " imageUrl=http://m.shop.example/Home/Tpl/Actives/new/Public/Images/turntable/icon2.png", shares.get(1));
		// After the red-envelope share the app runs a javascript: URL in the page, which becomes
		// the last loaded URL.
		assertEquals("javascript:share_envelope_jump()", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void drawerOpensTheFivePagesShowsTheUserAndBackClosesThenExits() throws Exception {
		// The avatar is set before sign-in so the drawer header gets a URL for it.
		server.state.userByPhone("13800000000").put("avatar", "Uploads/avatar/1.jpg");
		signIn();
		main.findViewById(R.id.open_drawer).performClick();
		settle();
		assertTrue(main.drawerFragment.isDrawerOpen());
		String drawer = Host.screen(main);
		assertTrue(drawer, drawer.contains("演示用户\n  首页\n  我的代金券\n  我的订单\n  我的积分\n  幸运大转盘\n"));
		// Only the start of the loader's URI for the header is checked: the server address, then
		// the avatar path, then an underscore and whatever follows it.
		assertTrue(ImageLoader.getInstance().getLoadingUriForView((ImageView) main.findViewById(R.id.user_header))
				.startsWith("http://m.shop.example/Uploads/avatar/1.jpg_"));
		main.findViewById(R.id.user_setting_layout).performClick();
		assertEquals(PersonalSettingsActivity.class.getName(),
				shadowOf(Host.app()).getNextStartedActivity().getComponent().getClassName());

		String[] titles = {"", "我的优惠券", "我的订单", "我的积分", "缤果大转盘"};
		// titles is indexed by drawer position; each tap must show that page's title and also
		// close the drawer.
		for (int n : new int[] {1, 2, 3, 4}) {
			tapItem(n);
			settle();
			assertEquals(titles[n], title());
			assertFalse(main.drawerFragment.isDrawerOpen());
		}
		// each page again, with another between: its pages show what the server holds now
		server.state.coupons.removeIf(c -> c.is("id", "2"));
		server.state.gifts.remove(2);
		String placed = OrderJobsTest.place("0", "1", "1002,海南香蕉,3,6.5");
		tapItem(1);
		assertTrue(Host.runUntil(() -> Host.screen(main).contains("满50减10代金券")));
		assertFalse(Host.screen(main).contains("5元无门槛代金券"));
		tapItem(2);
		// Both the new order and the seeded order "1001" must appear.
		assertTrue(Host.runUntil(() -> Host.screen(main).contains(placed) && Host.screen(main).contains("1001")));
		tapItem(3);
		assertTrue(Host.runUntil(() -> Host.screen(main).contains("精品果篮")));
		assertFalse(Host.screen(main).contains("不锈钢水果刀"));
		main.findViewById(R.id.home).performClick();
		Host.idle();
		assertEquals("", title());
		assertEquals(View.GONE, main.findViewById(R.id.home).getVisibility());
		assertTrue(main.homeFragment.isVisible());

		main.findViewById(R.id.open_drawer).performClick();
		settle();
		assertTrue(main.drawerFragment.isDrawerOpen());
		// The first back press only closes the drawer; the second only shows the exit toast; the
		// third, right after, finishes the activity and kills the process.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		settle();
		assertFalse(main.drawerFragment.isDrawerOpen());
		assertFalse(main.isFinishing());
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	@Config(instrumentedPackages = "com.evberix.mobile.user.MainActivity")
	public void backPressesMoreThanThreeSecondsApartOnlyWarnAgain() {
		signIn();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The clock moves a minute forward before any press, so no earlier time falls inside the
		// exit window.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
		main.dispatchKeyEvent(back);
		// Resetting the toasts makes the next check see only the toast from the second press.
		ShadowToast.reset();
		// 3500 ms is past the three-second window, so the second press warns again instead of
		// exiting; the third comes 2500 ms later, inside the window, and exits.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
		main.dispatchKeyEvent(back);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		assertFalse(main.isFinishing());
		main.dispatchKeyEvent(back);
		assertTrue(main.isFinishing());
	}

	PersonalSettingsActivity openSettings() {
		signIn();
		main.findViewById(R.id.user_setting_layout).performClick();
		return Host.follow();
	}

	/**
	 * Gives the HTML passed to loadDataWithBaseURL, or null while the page has not loaded any.
	 */
	static String page(WebView web) {
		ShadowWebView.LoadDataWithBaseURL data = shadowOf(web).getLastLoadDataWithBaseURL();
		return data == null ? null : data.data;
	}

	@Test
	public void helpAndAboutShowTheServersContent() {
		// The about content holds an image without a style; the check below expects the app to add
		// width:100% to it.
		server.state.news.put("-2", "<h3>关于示例商城</h3><p><img src=\"http://m.shop.example/Uploads/shop.jpg\"></p>");
		PersonalSettingsActivity settings = openSettings();
		settings.findViewById(R.id.help_layout).performClick();
		HelpActivity help = Host.follow();
		assertTrue(Host.runUntil(() -> page(help.webView) != null));
		assertTrue(page(help.webView).contains("<h3>帮助中心</h3>"));
		assertEquals(View.VISIBLE, help.webView.getVisibility());
		assertEquals(View.GONE, help.emptyView.getVisibility());
		assertTrue(Host.screen(help).contains("使用帮助"));

		settings.findViewById(R.id.about_layout).performClick();
		AboutActivity about = Host.follow();
		assertTrue(Host.runUntil(() -> page(about.webView) != null));
		assertTrue(page(about.webView), page(about.webView).contains(
				"<img src=\"http://m.shop.example/Uploads/shop.jpg\" style=\"width:100%\">"));
		assertEquals(View.GONE, about.loadingBar.getVisibility());
		assertTrue(Host.screen(about).contains("关于示例商店"));
	}

	@Test
	public void helpAndAboutShowRetryWhenTheLoadFailsAndRetryLoadsAgain() {
		// Removing both entries makes both loads fail; help's content is kept so it can be put
		// back before the retry.
		Object help = server.state.news.remove("-4");
		server.state.news.remove("-2");
		PersonalSettingsActivity settings = openSettings();
		settings.findViewById(R.id.help_layout).performClick();
		HelpActivity page = Host.follow();
		assertTrue(Host.runUntil(() -> page.emptyView.getVisibility() == View.VISIBLE));
		assertEquals("内容不存在", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, page.webView.getVisibility());
		assertEquals(View.GONE, page.loadingBar.getVisibility());
		server.state.news.put("-4", help);
		page.findViewById(R.id.again).performClick();
		// The loading bar must show at once on retry, before any reply arrives.
		assertEquals(View.VISIBLE, page.loadingBar.getVisibility());
		assertTrue(Host.runUntil(() -> page.webView.getVisibility() == View.VISIBLE));
		assertEquals(View.GONE, page.emptyView.getVisibility());
		assertTrue(page(page.webView).contains("帮助中心"));

		settings.findViewById(R.id.about_layout).performClick();
		AboutActivity about = Host.follow();
		assertTrue(Host.runUntil(() -> about.emptyView.getVisibility() == View.VISIBLE));
		assertEquals(View.GONE, about.webView.getVisibility());
	}
}
