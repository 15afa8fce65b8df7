/*
 * Tests app-wide behaviour that sits outside any single screen: the update check and its download,
 * connectivity toasts, JPush calls logged per screen, clearing carts after two hours in the
 * background, requests from WeChat, and the Application setup on process start. Log lines are read
 * back through ShadowLog by tag, and dialogs and toasts through the Robolectric shadows. Lifecycle
 * and time are driven by hand: awayAndBack pauses and stops a screen, moves the main looper's
 * clock, and resumes it, with setForeground choosing whether the process counts as in front
 * meanwhile. fillCart and cartCleared work as a pair around each reset test, and processStart
 * reruns the Application's onCreate after seeding state that setup would change.
 */
package com.evberix.mobile.user;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.view.ViewGroup;
import com.orhanobut.logger.Logger;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evberix.mobile.user.bean.DeliveryAddress;
import com.evberix.mobile.user.bean.ProductItem;
import com.evberix.mobile.user.bean.ShoppingCart;
import com.evberix.mobile.user.service.NetWorkService;
import com.evberix.mobile.user.support.AppUpdater;
import com.evberix.mobile.user.wxapi.WXEntryActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipInputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Update check, connectivity notices, push, the two-hour reset, WeChat requests, process start. */
@RunWith(RobolectricTestRunner.class)
public class SystemJobsTest extends StandInTest {

	/**
	 * Collects, in logged order, the message of each entry logged under the given tag.
	 */
	static List<String> log(String tag) {
		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			lines.add(item.msg);
		}
		return lines;
	}

	static AlertDialog updateDialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Returns null unless the latest dialog is both showing and titled as the update offer, so
		// polling can wait for the offer without picking up an older or other dialog.
		return dialog != null && dialog.isShowing() && "软件版本更新".equals(shadowOf(dialog).getTitle().toString()) ? dialog : null;
	}

	/** The version file inside the downloaded package (the stand-in's apk), or null while it is incomplete. */
	static String versionIn(File apk) {
		// Only the first zip entry is read, as UTF-8; a file with no entry yet or one that fails
		// to read gives null, so polling keeps going while the download is still partial.
		try (ZipInputStream zip = new ZipInputStream(new FileInputStream(apk))) {
			return zip.getNextEntry() == null ? null : new String(zip.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			return null;
		}
	}

	@Test
	public void newerVersionOffersTheDownloadWhichFetchesTheServersFile() throws Exception {
		server.apkVersion = "1.2.0";
		Host.signIn("13800000000", "123456");
		assertTrue(Host.runUntil(() -> updateDialog() != null));
		AlertDialog offer = updateDialog();
		assertEquals("有最新的软件包哦，亲快下载吧~", shadowOf(offer).getMessage().toString());
		assertEquals("以后再说", offer.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		assertEquals("下载", offer.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.idle();
		AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(offer, progress);
		assertEquals("取消", progress.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

		// The downloaded package is expected at this fixed name inside the app's cache directory.
		File apk = new File(com.evberix.mobile.user.util.FileUtils.getCacheDir(Host.app()) + "Bingo.apk");
		assertTrue(Host.runUntil(() -> "1.2.0".equals(versionIn(apk))));
		// The extra wait and idle give any install step after the download the chance to start an
		// activity before the check that none did.
		Thread.sleep(300);
		Host.idle();
		assertNull("no install: not signed as the app", shadowOf(Host.app()).getNextStartedActivity());
	}

	@Test
	public void updateCheckComparesEachVersionPartAndReportsAFailedCheck() throws Exception {
		MainActivity main = Host.signIn("13800000000", "123456");
		// The condition never holds, so runUntil returns only after its full wait, giving work
		// queued by sign-in that time to settle before the cases begin.
		Host.runUntil(() -> false);
		// Each pair is a server version and whether an offer is expected. "1.1.10" is offered
		// while "1.1.4" is not, although a plain string compare would put "1.1.10" below "1.1.4",
		// so the parts must be compared as numbers.
		String[][] cases = {{"1.1.4", "no"}, {"1.1.10", "yes"}, {"1.2.0", "yes"}, {"2.0.0", "yes"}, {"1.0.9", "no"}, {"0.9.9", "no"}};
		for (String[] c : cases) {
			server.apkVersion = c[0];
			// The previous dialog is kept so that a case only counts as offered when a new dialog
			// has appeared.
			AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
			AppUpdater updater = new AppUpdater(main);
			updater.checkUpdate();
			Field url = AppUpdater.class.getDeclaredField("downloadedVersion");
			url.setAccessible(true);
			// The private field is read by reflection and polled until it is no longer empty,
			// which marks this check's answer as handled.
			assertTrue(Host.runUntil(() -> {
				try {
					return !"".equals(url.get(updater));
				} catch (IllegalAccessException e) {
					throw new AssertionError(e);
				}
			}));
			Host.idle();
			boolean offered = ShadowAlertDialog.getLatestAlertDialog() != before && updateDialog() != null;
			assertEquals(c[0], c[1].equals("yes"), offered);
			if (offered) {
				// Declining closes the offer so that the next case starts without a showing update
				// dialog.
				updateDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			}
		}
		// the version may come before the download address, which the offer still takes
		Host.answer(server, "/Public/Download/user.txt",
				"{\"APKVersion\":\"1.2.0\",\"APKUrl\":\"http://m.shop.example/Public/Download/user.apk\"}");
		AppUpdater reordered = new AppUpdater(main);
		reordered.checkUpdate();
		assertTrue(Host.runUntil(() -> updateDialog() != null));
		Field address = AppUpdater.class.getDeclaredField("downloadedVersion");
		address.setAccessible(true);
		// After the reordered answer, the field holds the download address.
		assertEquals("http://m.shop.example/Public/Download/user.apk", address.get(reordered));
		// a download that fails is told, and its progress closes
		server.stop();
		updateDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(Host.runUntil(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast())));
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		new AppUpdater(main).checkUpdate();
		assertTrue(Host.runUntil(() -> "检查更新失败".equals(ShadowToast.getTextOfLatestToast())));
	}

	void setNetwork(boolean up) {
		ConnectivityManager cm = (ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is how Robolectric reports being offline; otherwise a connected
		// Wi-Fi network is set.
		shadowOf(cm).setActiveNetworkInfo(up ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
		// Toasts are reset before each broadcast, so the counts that follow cover only this one
		// change.
		ShadowToast.reset();
		Host.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		Host.idle();
	}

	@Test
	public void networkLossAndReturnAreToldByTheManifestReceiverAndTheLoginScreensService() {
		Host.signIn("13800000000", "123456");
		Intent started = shadowOf(Host.app()).getNextStartedService();
		assertEquals(NetWorkService.class.getName(), started.getComponent().getClassName());
		// Robolectric records a started service without running it, so the service is built from
		// the recorded intent and created here to receive the broadcasts.
		ServiceController<NetWorkService> service = Robolectric.buildService(NetWorkService.class, started).create();
		setNetwork(false);
		// Two toasts while the service is alive, one from the manifest receiver and one from the
		// service; once the service is destroyed only one remains.
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("当前网络不可用", ShadowToast.getTextOfLatestToast());
		setNetwork(true);
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("网络已连接", ShadowToast.getTextOfLatestToast());

		service.destroy();
		setNetwork(false);
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals("当前网络不可用", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Depth-first search for a TextView whose text equals the given string, anywhere under the
	 * view.
	 */
	static boolean shows(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return true;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			if (shows(((ViewGroup) view).getChildAt(i), text)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void pushStartsWithTheAppFollowsEachScreenAndTakesTheUsersAlias() {
		// Before any sign-in, the Application's setup has already logged the JPush init with the
		// package name.
		assertEquals(List.of("init com.evberix.mobile.user"), log("JPush"));
		MainActivity main = Host.signIn("13800000000", "123456");
		assertTrue(Host.runUntil(() -> main.findViewById(R.id.product_list) != null));
		ListView list = ((PullToRefreshListView) main.findViewById(R.id.product_list)).getRefreshableView();
		assertTrue(Host.runUntil(() -> list.getChildCount() > 1));
		assertTrue(log("JPush").containsAll(List.of("onResume LoginActivity", "onResume MainActivity")));
		ShadowLog.clear();
		main.findViewById(R.id.user_setting_layout).performClick();
		// The lifecycle calls are made by hand, so the log shows each screen's pause and resume in
		// order.
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(main);
		PersonalSettingsActivity settings = Host.follow();
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(settings);
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(main);
		assertEquals(List.of("onPause MainActivity", "onResume PersonalSettingsActivity", "onPause PersonalSettingsActivity",
				"onResume MainActivity"), log("JPush"));
		ShadowLog.clear();

		View row = null;
		// Scrolls a quarter of the list height per step, for up to 20 steps, until a visible row
		// shows the product. If several rows match, the last one wins.
		for (int step = 0; row == null && step < 20; step++) {
			list.scrollListBy(list.getHeight() / 4);
			for (int i = 0; i < list.getChildCount(); i++) {
				row = shows(list.getChildAt(i), "泰国金枕榴莲") ? list.getChildAt(i) : row;
			}
		}
		row.findViewById(R.id.buy).performClick();
		String openid = server.state.userByPhone("13800000000").s("bingo_openid");
		// Tapping buy sets the JPush alias to the user's openid held by the server.
		assertEquals(List.of("setAlias " + openid), log("JPush"));
		assertTrue(Host.runUntil(() -> server.state.stockouts.size() == 1));
	}

	static void setForeground(boolean foreground) {
		// A single process entry for this package and pid, marked foreground or cached, is what
		// the app reads to tell whether it is in front.
		ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(Host.app().getPackageName(),
				Process.myPid(), null);
		info.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
				: ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
		shadowOf((ActivityManager) Host.app().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(info));
	}

	/** The screen is stopped (the user left the app, or moved on inside it), time passes, the user returns. */
	static void awayAndBack(android.app.Activity screen, boolean appLeft, Duration away) {
		setForeground(!appLeft);
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(screen);
		ShadowInstrumentation.getInstrumentation().callActivityOnStop(screen);
		// Moves the main looper's clock forward by the time away, running whatever is due in
		// between.
		shadowOf(Looper.getMainLooper()).idleFor(away);
		setForeground(true);
		ShadowInstrumentation.getInstrumentation().callActivityOnRestart(screen);
		ShadowInstrumentation.getInstrumentation().callActivityOnStart(screen);
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(screen);
		Host.idle();
	}

	static ShoppingCart fillCart() {
		ProductItem apple = new ProductItem();
		apple.setId("1001");
		apple.setTitle("红富士苹果");
		apple.setPrice(12.8f);
		apple.setKucun(20);
		// The cached cart "1" is removed first so that a new instance is created and filled with
		// two of the same product.
		Host.app().getCacheManager().remove("1");
		ShoppingCart cart = Host.app().getCacheManager().getOrCreate("1");
		cart.addProduct(1001, apple, cart.getItems());
		cart.addProduct(1001, apple, cart.getItems());
		assertEquals(2, cart.getCount());
		return cart;
	}

	static boolean cartCleared(ShoppingCart before) {
		ShoppingCart now = Host.app().getCacheManager().getOrCreate("1");
		// A reset must replace the cart with a new, empty instance; an old cart that was only
		// emptied does not count.
		return now != before && now.getCount() == 0 && now.getItems().isEmpty();
	}

	static MainActivity mainOnVouchers() {
		MainActivity main = Host.signIn("13800000000", "123456");
		assertTrue(Host.runUntil(() -> main.homeFragment != null && main.homeFragment.isVisible()));
		// Item 1 moves away from the home page, and the visible home_title marks that state.
		main.drawerFragment.selectItem(1);
		Host.idle();
		assertEquals(View.VISIBLE, main.findViewById(R.id.home_title).getVisibility());
		return main;
	}

	@Test
	@Config(instrumentedPackages = {"com.evberix.mobile.user.MainActivity", "com.evberix.mobile.user.BaseActivity"})
	public void twoHoursInTheBackgroundClearTheCartsAndReopenTheMainScreen() {
		MainActivity main = mainOnVouchers();
		ShoppingCart cart = fillCart();
		// Exactly two hours away with the app in the background triggers the reset, which also
		// returns the main screen to its home page.
		awayAndBack(main, true, Duration.ofHours(2));
		assertTrue(cartCleared(cart));
		assertEquals(View.GONE, main.findViewById(R.id.home_title).getVisibility());
		assertTrue(main.homeFragment.isVisible());
		assertEquals("请选择水果", ((TextView) main.findViewById(R.id.total_txt)).getText().toString());

		main.findViewById(R.id.user_setting_layout).performClick();
		PersonalSettingsActivity settings = Host.follow();
		cart = fillCart();
		awayAndBack(settings, true, Duration.ofHours(3));
		assertTrue(cartCleared(cart));
		// From another screen, the reset starts the main screen again.
		assertEquals(MainActivity.class.getName(), shadowOf(Host.app()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	@Config(instrumentedPackages = {"com.evberix.mobile.user.MainActivity", "com.evberix.mobile.user.BaseActivity"})
	public void noResetUnderTwoHoursOrWhileTheAppStaysInFront() {
		MainActivity main = mainOnVouchers();
		ShoppingCart cart = fillCart();
		// 119 minutes in the background, or three hours with the app still in front, must both
		// leave the same cart instance with its two items.
		awayAndBack(main, true, Duration.ofMinutes(119));
		awayAndBack(main, false, Duration.ofHours(3));
		main.findViewById(R.id.user_setting_layout).performClick();
		PersonalSettingsActivity settings = Host.follow();
		awayAndBack(settings, true, Duration.ofMinutes(119));
		awayAndBack(settings, false, Duration.ofHours(3));
		assertSame(cart, Host.app().getCacheManager().getOrCreate("1"));
		assertEquals(2, cart.getCount());
		assertEquals(View.VISIBLE, main.findViewById(R.id.home_title).getVisibility());
		assertNull(shadowOf(Host.app()).getNextStartedActivity());
	}

	@Test
	@Config(instrumentedPackages = {"com.evberix.mobile.user.MainActivity", "com.evberix.mobile.user.BaseActivity"})
	public void resetWhileOnTheHomePageEmptiesTheCartItShows() {
		MainActivity main = Host.signIn("13800000000", "123456");
		assertTrue(Host.runUntil(() -> main.homeFragment != null && main.homeFragment.isVisible()));
		ShoppingCart cart = fillCart();
		awayAndBack(main, true, Duration.ofHours(2));
		// The cart is checked after a further short stop with the app in front, which must not
		// undo the reset.
		awayAndBack(main, false, Duration.ofMinutes(1));
		assertTrue(cartCleared(cart));
		assertEquals("请选择水果", ((TextView) main.findViewById(R.id.total_txt)).getText().toString());
	}

	@Test
	public void requestsFromWeChatReachTheEntryActivity() {
		Host.launch();
		// Type 4 carries the text "orderno=1001", which the entry screen shows as a toast,
		// followed by an "onReq" toast.
		WXAPIFactory.sendRequestToApp(Host.app(), 4, "orderno=1001");
		assertTrue(Host.follow() instanceof WXEntryActivity);
		assertTrue(ShadowToast.showedToast("orderno=1001"));
		assertEquals("onReq", ShadowToast.getTextOfLatestToast());
		// A type 3 request with no extra text makes the entry screen start SplashActivity.
		WXAPIFactory.sendRequestToApp(Host.app(), 3, null);
		assertTrue(Host.follow() instanceof WXEntryActivity);
		assertEquals(SplashActivity.class.getName(), shadowOf(Host.app()).getNextStartedActivity().getComponent().getClassName());
	}

	static String loggerTag() throws Exception {
		// Logger's private static printer is read, then that printer's private tag field.
		Field printer = Logger.class.getDeclaredField("printer");
		printer.setAccessible(true);
		Object loggerPrinter = printer.get(null);
		Field tag = loggerPrinter.getClass().getDeclaredField("tag");
		tag.setAccessible(true);
		return (String) tag.get(loggerPrinter);
	}

	/** A start of the app's process: what the store holds before, then the Application's onCreate. */
	static void processStart() {
		// The saved address, the destroyed ImageLoader, the "before" tag and the cleared logs are
		// each state that setup changes, so each check after onCreate shows whether setup ran.
		DeliveryAddress home = new DeliveryAddress();
		home.setAddress_id("9");
		home.setContacts("张三");
		assertTrue(home.save());
		if (ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().destroy();
		}
		Logger.init("before");
		ShadowLog.clear();
		Host.app().onCreate();
	}

	@Test
	public void theMainProcessSetsUpLoggerPushImagesAndClearsStoredAddresses() throws Exception {
		assertTrue(ImageLoader.getInstance().isInited());
		processStart();
		assertEquals("user", loggerTag());
		assertEquals(List.of("init com.evberix.mobile.user"), log("JPush"));
		assertTrue(ImageLoader.getInstance().isInited());
		assertTrue(DataSupport.where().find(DeliveryAddress.class).isEmpty());
	}

	@Test
	public void anotherProcessGetsNoSetUp() throws Exception {
		ActivityManager am = (ActivityManager) Host.app().getSystemService(Context.ACTIVITY_SERVICE);
		// Two cases that are not the main process: a ":remote" process name with this pid, and the
		// package name with a different pid.
		for (String name : new String[] {Host.app().getPackageName() + ":remote", null}) {
			ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(
					name == null ? Host.app().getPackageName() : name, name == null ? Process.myPid() + 1 : Process.myPid(), null);
			shadowOf(am).setProcesses(List.of(info));
			processStart();
			assertEquals("before", loggerTag());
			assertEquals(List.of(), log("JPush"));
			assertFalse(ImageLoader.getInstance().isInited());
			assertFalse(DataSupport.where().find(DeliveryAddress.class).isEmpty());
		}
	}
}
