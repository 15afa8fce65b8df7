/*
 * Runs the app from launch through the guide, automatic and manual login, registration, password
 * reset and the store lookup that follows login. System properties steer the WeChat and location
 * stubs; tearDown clears them and the shared countdown state so no setting carries into the next
 * test. fromSplash marks the app as already run, launches it, lets the 3-second splash pass and
 * follows the screen it starts; passwordForm and most tests build on it. Assertions read the
 * server's users, tokens and SMS codes alongside the app's SharedPreferences, UserStore and app
 * config.
 */
package com.evberix.mobile.user;

import static com.evberix.mobile.user.Host.toast;
import static com.evberix.mobile.user.Host.type;
import static com.evberix.mobile.user.Host.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.evberix.mobile.user.support.UserStore;
import com.evberix.mobile.user.wxapi.WXEntryActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.Row;

/** The guide, automatic login, password and WeChat login, register, reset, store by location, city. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginJobsTest extends StandInTest {

	@After
	public void tearDown() {
		// Each stub property changes a stub's behaviour for the whole process, so all of them are
		// cleared after every test.
		System.clearProperty("stub.location.type");
		System.clearProperty("stub.location.latitude");
		System.clearProperty("stub.location.longitude");
		System.clearProperty("stub.location.city");
		System.clearProperty("stub.wechat.installed");
		System.clearProperty("stub.wechat.account");
		System.clearProperty("stub.wechat.auth.errcode");
		// Clears shared countdown state so that a code button's countdown from one test does not
		// carry into the next.
		com.evberix.mobile.user.util.CountdownHelper.clear();
	}

	static SharedPreferences prefs(String name) {
		// Mode 0 is Context.MODE_PRIVATE.
		return Host.app().getSharedPreferences(name, 0);
	}

	static void pass(int seconds) {
		// Advances the main looper's clock by the given number of seconds and runs whatever falls
		// due; this is how the splash delay is skipped.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** Waits for the next screen the app asks for and starts it. */
	static <T extends Activity> T next() {
		// Screens are often started from network callbacks, so this waits for a queued start
		// before following it.
		Host.runUntil(() -> shadowOf(Host.app()).peekNextStartedActivity() != null);
		return Host.follow();
	}

	/** Not a first run, 3 seconds of splash, then the screen the start opens. */
	static <T extends Activity> T fromSplash() {
		// commit writes synchronously, so the flag is in place before launch reads it.
		PreferenceManager.getDefaultSharedPreferences(Host.app()).edit().putBoolean("is_first", false).commit();
		Host.launch();
		pass(3);
		return next();
	}

	/** The password form, reached from the launcher through the WeChat layout's phone_login link. */
	static LoginActivity passwordForm() {
		// The start opens the WeChat login layout; its phone_login link leads to a second
		// LoginActivity that holds the password form.
		LoginActivity wx = fromSplash();
		click(wx, R.id.phone_login);
		return Host.follow();
	}

	@Test
	public void firstRunGuideShowsEnterButtonOnPage4AndStoresFlagWhenTapped() {
		SplashActivity splash = (SplashActivity) Host.launch();
		// There are five pages. The enter button shows only on index 3 (page 4), and the pager
		// stops scrolling there.
		assertEquals(5, splash.viewPager.getAdapter().getCount());
		for (int page = 1; page <= 2; page++) {
			splash.viewPager.setCurrentItem(page);
			assertEquals(View.INVISIBLE, splash.enterButton.getVisibility());
		}
		splash.viewPager.setCurrentItem(3);
		assertEquals(View.VISIBLE, splash.enterButton.getVisibility());
		assertFalse(splash.viewPager.isScrollable());
		// Entering stores is_first as false and moves to index 4; after the 3-second delay, login
		// opens and the splash finishes.
		splash.enterButton.performClick();
		assertFalse(PreferenceManager.getDefaultSharedPreferences(Host.app()).getBoolean("is_first", true));
		assertEquals(4, splash.viewPager.getCurrentItem());
		pass(3);
		Activity login = next();
		assertTrue(login instanceof LoginActivity);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void guideWaitsThreeSecondsOnPage4IgnoresBackAndLaterStartsOnLastPage() {
		SplashActivity splash = (SplashActivity) Host.launch();
		splash.viewPager.setCurrentItem(3);
		// Back is ignored while waiting: after 2 of the 3 seconds nothing has started and the
		// splash is still open.
		splash.onBackPressed();
		pass(2);
		assertNull(shadowOf(Host.app()).peekNextStartedActivity());
		assertFalse(splash.isFinishing());
		pass(1);
		assertTrue(next() instanceof LoginActivity);
		// A later launch starts on the last page with scrolling off.
		SplashActivity again = (SplashActivity) Host.launch();
		assertEquals(4, again.viewPager.getCurrentItem());
		assertFalse(again.viewPager.isScrollable());
		pass(3);
		assertTrue(next() instanceof LoginActivity);
	}

	@Test
	public void autoLoginWithStoredAccountOpensMain() {
		// Login type 0, with a stored account and password, makes the splash log in with them.
		UserStore.saveAccountPassword(Host.app(), "13900000000", "123456");
		UserStore.saveLoginType(Host.app(), 0);
		Activity main = fromSplash();
		assertTrue(main instanceof MainActivity);
		// The stored user's config id is 2, and the server holds a token for that user.
		assertEquals("2", Host.app().getAppConfig().getId());
		assertEquals("北京用户", prefs("USER_INFO").getString("nickname", null));
		assertTrue(server.state.tokens.containsValue(server.state.userByPhone("13900000000")));
	}

	@Test
	public void autoLoginFollowsLoginType() {
		// A wrong stored password lands on login with the server's error toast.
		UserStore.saveAccountPassword(Host.app(), "13900000000", "wrong");
		UserStore.saveLoginType(Host.app(), 0);
		assertTrue(fromSplash() instanceof LoginActivity);
		assertEquals("密码错误", toast());

		// Type 5 goes to login without a login attempt.
		UserStore.saveLoginType(Host.app(), 5);
		assertTrue(fromSplash() instanceof LoginActivity);

		// Type 1 logs in with the stored WeChat openid and unionid.
		UserStore.saveLoginType(Host.app(), 1);
		prefs("THIRD_USER_INFO").edit().putString("OAUTH_OPENID", "wx_old").putString("UNIONID", "union_wx_old")
				.putString("nickname", "老微信").commit();
		Activity main = fromSplash();
		assertTrue(main instanceof MainActivity);
		assertEquals("老微信", Host.app().getAppConfig().getNickname());
		assertEquals("1", Host.app().getCurrentLeague().getLeague_id());
		assertEquals(1, UserStore.getLoginType(Host.app()));

		// With the WeChat details cleared, the splash shows a toast saying they are incomplete and
		// finishes without starting any screen.
		prefs("THIRD_USER_INFO").edit().clear().commit();
		PreferenceManager.getDefaultSharedPreferences(Host.app()).edit().putBoolean("is_first", false).commit();
		SplashActivity splash = (SplashActivity) Host.launch();
		pass(3);
		Host.runUntil(splash::isFinishing);
		assertEquals("授权信息不完整", toast());
		assertNull(shadowOf(Host.app()).peekNextStartedActivity());

		// When WeChat is missing, type 1 falls back to login with its own toast.
		System.setProperty("stub.wechat.installed", "false");
		assertTrue(fromSplash() instanceof LoginActivity);
		assertEquals("您还没有安装微信，无法使用此功能", toast());
	}

	@Test
	public void passwordLoginStoresAccountAndOpensMain() throws Exception {
		LoginActivity login = passwordForm();
		type(login, R.id.username, "13900000000");
		type(login, R.id.password, "123456");
		Host.listener(server, "http").stop(0); // the password goes over HTTPS only
		click(login, R.id.login);
		assertTrue(next() instanceof MainActivity);
		// Here the login screen stays open for a user already on store 3; in
		// loginWithoutStoreBindsStoreByLocation it finishes.
		assertFalse(login.isFinishing());
		assertEquals("13900000000", UserStore.getAccount(Host.app()));
		assertEquals("123456", UserStore.getPassword(Host.app()));
		assertEquals(0, UserStore.getLoginType(Host.app()));
		assertEquals("北京用户", prefs("USER_INFO").getString("nickname", null));
		assertEquals("3", Host.app().getAppConfig().getLeague_id());
	}

	@Test
	public void passwordLoginRefusesEmptyFieldsAndWrongPassword() {
		LoginActivity login = passwordForm();
		// Counted so the failed attempts can be shown to create no token.
		int tokens = server.state.tokens.size();
		type(login, R.id.password, "123456");
		click(login, R.id.login);
		// The username is checked before the password.
		assertEquals("请输入用户名", toast());
		type(login, R.id.username, "13900000000");
		type(login, R.id.password, "");
		click(login, R.id.login);
		assertEquals("请输入密码", toast());
		type(login, R.id.password, "654321");
		click(login, R.id.login);
		Host.runUntil(() -> "密码错误".equals(toast()));
		assertEquals("密码错误", toast());
		assertEquals(tokens, server.state.tokens.size());
		// A failed password login leaves login type 5.
		assertEquals(5, UserStore.getLoginType(Host.app()));
		assertNull(shadowOf(Host.app()).peekNextStartedActivity());
	}

	@Test
	public void weChatLoginStoresWeChatUserAndOpensMain() {
		System.setProperty("stub.wechat.account", "wx_li");
		LoginActivity login = fromSplash();
		// The WeChat stub authorises as the account named in stub.wechat.account; WXEntryActivity
		// takes the answer, finishes, and the app goes on to main.
		click(login, R.id.weixin_login);
		WXEntryActivity entry = Host.follow();
		Activity main = next();
		assertTrue(main instanceof MainActivity);
		assertTrue(entry.isFinishing());
		assertEquals("wx_li", prefs("THIRD_USER_INFO").getString("OAUTH_OPENID", null));
		assertEquals("union_wx_li", prefs("THIRD_USER_INFO").getString("UNIONID", null));
		assertEquals(1, UserStore.getLoginType(Host.app()));
		assertEquals("微信用户wx_li", prefs("USER_INFO").getString("nickname", null));
		// Finds the server's user row with openid wx_li; if several match, the last one wins.
		Row user = null;
		for (Row u : server.state.users) {
			if (u.is("openid", "wx_li")) {
				user = u;
			}
		}
		// The WeChat user's store is 1, both on the server and in the app.
		assertEquals("1", user.s("league_id"));
		assertEquals("1", Host.app().getCurrentLeague().getLeague_id());
	}

	@Test
	public void weChatLoginShowsRefusals() {
		LoginActivity login = fromSplash();
		// Auth error -2 gives the cancel toast and -4 the refusal toast; each WXEntryActivity
		// finishes.
		System.setProperty("stub.wechat.auth.errcode", "-2");
		click(login, R.id.weixin_login);
		WXEntryActivity entry = Host.follow();
		assertEquals("用户取消", toast());
		assertTrue(entry.isFinishing());
		System.setProperty("stub.wechat.auth.errcode", "-4");
		click(login, R.id.weixin_login);
		Host.follow();
		assertEquals("授权失败", toast());
		// Clears toasts so the next check cannot pass on the earlier refusal toast.
		ShadowToast.reset();
		System.clearProperty("stub.wechat.auth.errcode");
		System.setProperty("stub.wechat.account", "");
		click(login, R.id.weixin_login);
		WXEntryActivity bad = Host.follow();
		// This failure comes after the entry screen opens, so the test waits for it to finish; no
		// openid is stored.
		Host.runUntil(bad::isFinishing);
		assertEquals("授权失败", toast());
		assertEquals("", prefs("THIRD_USER_INFO").getString("OAUTH_OPENID", ""));
		// When WeChat is missing, the check happens on the login screen and no screen is started.
		System.setProperty("stub.wechat.installed", "false");
		click(login, R.id.weixin_login);
		assertEquals("您还没有安装微信，无法使用此功能", toast());
		assertNull(shadowOf(Host.app()).peekNextStartedActivity());
		assertEquals(5, UserStore.getLoginType(Host.app()));
	}

	@Test
	public void registerWithSmsCodeCreatesAccount() {
		LoginActivity login = fromSplash();
		click(login, R.id.register);
		RegisterActivity reg = Host.follow();
		type(reg, R.id.phone, "13700000001");
		// Requesting a code disables the button and starts a countdown whose label matches 5\d秒,
		// so between 50 and 59 seconds remain.
		click(reg, R.id.get);
		Host.runUntil(() -> "验证码发送成功".equals(toast()));
		assertFalse(reg.getCodeButton.isEnabled());
		Host.runUntil(() -> reg.getCodeButton.getText().toString().endsWith("秒"));
		assertTrue(reg.getCodeButton.getText().toString().matches("5\\d秒"));
		type(reg, R.id.nickname, "小李");
		type(reg, R.id.psw, "abc123");
		// Types back the code the server last sent to this phone.
		type(reg, R.id.code, server.state.lastSmsCode("13700000001"));
		click(reg, R.id.register);
		Host.runUntil(reg::isFinishing);
		assertEquals("注册成功", toast());
		Row user = server.state.userByPhone("13700000001");
		assertEquals("小李", user.s("nickname"));
		// The server holds the new user with the given nickname and password.
		assertTrue(server.state.checkPassword(user, "abc123"));
	}

	@Test
	public void registerChecksFieldsInOrderAndShowsWrongCode() {
		LoginActivity login = fromSplash();
		click(login, R.id.register);
		RegisterActivity reg = Host.follow();
		// Requesting a code without a phone number is refused first.
		click(reg, R.id.get);
		assertEquals("电话号码不能为空", toast());
		// Each step's second entry is the value typed into fields[i] before that submit, filling
		// the field the previous toast named. Step 0 types nothing, so fields[0] is never used.
		// For example, step 1 fills the nickname, and the toast moves on to the phone.
		String[][] steps = {{"昵称不能为空", null}, {"电话号码不能为空", "小李"}, {"密码不能为空", "13700000002"},
				{"验证码不能为空", "abc123"}};
		int[] fields = {0, R.id.nickname, R.id.phone, R.id.psw};
		for (int i = 0; i < steps.length; i++) {
			if (i > 0) {
				type(reg, fields[i], steps[i][1]);
			}
			click(reg, R.id.register);
			assertEquals(steps[i][0], toast());
		}
		click(reg, R.id.get);
		Host.runUntil(() -> "验证码发送成功".equals(toast()));
		// Picks whichever of 000000 and 111111 differs from the code the server sent, so the typed
		// code is always wrong.
		type(reg, R.id.code, "000000".equals(server.state.lastSmsCode("13700000002")) ? "111111" : "000000");
		click(reg, R.id.register);
		Host.runUntil(() -> "验证码错误".equals(toast()));
		assertEquals("验证码错误", toast());
		assertFalse(reg.isFinishing());
		// A wrong code creates no account.
		assertNull(server.state.userByPhone("13700000002"));
	}

	@Test
	public void resetPasswordThenLoginWithNewOne() {
		LoginActivity login = passwordForm();
		click(login, R.id.forget);
		ForgetPasswordActivity forget = Host.follow();
		type(forget, R.id.phone, "13900000000");
		click(forget, R.id.get);
		Host.runUntil(() -> "验证码发送成功".equals(toast()));
		// As in registration, a sent code disables the button while its countdown runs.
		assertFalse(forget.getCodeButton.isEnabled());
		type(forget, R.id.psw, "newpw1");
		type(forget, R.id.second_psw, "newpw1");
		type(forget, R.id.code, server.state.lastSmsCode("13900000000"));
		click(forget, R.id.confirm);
		Host.runUntil(forget::isFinishing);
		assertEquals("密码重置成功!", toast());
		// The reset returns to the same password form, where the new password now works.
		type(login, R.id.username, "13900000000");
		type(login, R.id.password, "newpw1");
		click(login, R.id.login);
		assertTrue(next() instanceof MainActivity);
	}

	@Test
	public void resetPasswordChecksInOrderAndRefusesWrongCode() {
		LoginActivity login = passwordForm();
		click(login, R.id.forget);
		ForgetPasswordActivity forget = Host.follow();
		click(forget, R.id.get);
		assertEquals("电话号码不能为空", toast());
		click(forget, R.id.confirm);
		// Confirm checks in this order: phone, password, confirm password, match, then code.
		assertEquals("请输入手机号码", toast());
		type(forget, R.id.phone, "13900000000");
		click(forget, R.id.confirm);
		assertEquals("请输入密码", toast());
		type(forget, R.id.psw, "newpw1");
		click(forget, R.id.confirm);
		assertEquals("请输入确认密码", toast());
		type(forget, R.id.second_psw, "newpw2");
		click(forget, R.id.confirm);
		assertEquals("密码不一致", toast());
		type(forget, R.id.second_psw, "newpw1");
		click(forget, R.id.confirm);
		assertEquals("请输入验证码", toast());
		click(forget, R.id.get);
		Host.runUntil(() -> "验证码发送成功".equals(toast()));
		type(forget, R.id.code, "000000".equals(server.state.lastSmsCode("13900000000")) ? "111111" : "000000");
		click(forget, R.id.confirm);
		Host.runUntil(() -> "验证码错误".equals(toast()));
		assertFalse(forget.isFinishing());
		// A wrong code leaves the old password in force.
		assertTrue(server.state.checkPassword(server.state.userByPhone("13900000000"), "123456"));
	}

	@Test
	public void loginWithoutStoreBindsStoreByLocation() {
		// For a user with no store, these coordinates bind store 2.
		System.setProperty("stub.location.latitude", "31.1955");
		System.setProperty("stub.location.longitude", "121.4365");
		LoginActivity login = passwordForm();
		type(login, R.id.username, "13800000000");
		type(login, R.id.password, "123456");
		click(login, R.id.login);
		assertTrue(next() instanceof MainActivity);
		// The store is set in the app and recorded on the server, and the login screen finishes.
		assertEquals("2", Host.app().getCurrentLeague().getLeague_id());
		assertEquals("徐家汇店", Host.app().getAppConfig().getShort_name());
		assertEquals("2", server.state.userByPhone("13800000000").s("league_id"));
		assertTrue(login.isFinishing());
	}

	@Test
	public void failedFixOrUnservedPlaceOpensCityChooser() {
		// With this location type no fix is obtained, so login opens the city chooser with a
		// toast.
		System.setProperty("stub.location.type", "62");
		LoginActivity login = passwordForm();
		type(login, R.id.username, "13800000000");
		type(login, R.id.password, "123456");
		click(login, R.id.login);
		assertTrue(next() instanceof SelectCityActivity);
		assertEquals("自动定位失败，请手动选择您所在的城市", toast());
		System.clearProperty("stub.location.type");
		// A fix at a place no store serves also opens the chooser, and the server's league_id for
		// the user stays 0.
		System.setProperty("stub.location.latitude", "22.54");
		System.setProperty("stub.location.longitude", "114.05");
		click(login, R.id.login);
		assertTrue(next() instanceof SelectCityActivity);
		assertEquals("0", server.state.userByPhone("13800000000").s("league_id"));
	}

	@Test
	public void autoLeagueReplyWithoutDataOpensCityChooser() throws Exception {
		// Every automatic-store reply now carries null data, so automatic, password and WeChat
		// login each fall back to the city chooser.
		Host.answer(server, "/v/mobile_v3/Api/league/get_user_auto_league", "{\"status\":1,\"data\":null}");
		UserStore.saveAccountPassword(Host.app(), "13800000000", "123456");
		UserStore.saveLoginType(Host.app(), 0);
		assertTrue("automatic login", fromSplash() instanceof SelectCityActivity);
		UserStore.saveLoginType(Host.app(), 5);
		// Type 5 stops automatic login and leaves the WeChat layout, from which both the password
		// form and WeChat login are then tried.
		LoginActivity wx = fromSplash();
		click(wx, R.id.phone_login);
		LoginActivity login = Host.follow();
		type(login, R.id.username, "13800000000");
		type(login, R.id.password, "123456");
		click(login, R.id.login);
		assertTrue("password login", next() instanceof SelectCityActivity);
		System.setProperty("stub.wechat.account", "wx_li");
		click(wx, R.id.weixin_login);
		Host.follow();
		assertTrue("WeChat login", next() instanceof SelectCityActivity);
		assertEquals("自动定位失败，请手动选择您所在的城市", toast());
	}

	@Test
	public void chooseCityByHandReturnsItsStore() {
		System.setProperty("stub.location.type", "62");
		LoginActivity login = passwordForm();
		type(login, R.id.username, "13800000000");
		type(login, R.id.password, "123456");
		click(login, R.id.login);
		SelectCityActivity city = next();
		GridView grid = city.findViewById(R.id.city_gridview);
		// Two served cities are listed. Closing without a choice shows a toast and keeps the
		// chooser open.
		assertEquals(2, grid.getAdapter().getCount());
		click(city, R.id.close);
		assertEquals("请选择所在城市", toast());
		assertFalse(city.isFinishing());
		// Picking position 1 finishes the chooser with RESULT_OK and the city's name, code and
		// store. It also makes store 3 current and saves the store name under the city code.
		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
		assertTrue(city.isFinishing());
		Intent result = shadowOf(city).getResultIntent();
		assertEquals(Activity.RESULT_OK, shadowOf(city).getResultCode());
		assertEquals("北京市", result.getStringExtra("city_name"));
		assertEquals("131", result.getStringExtra("city_code"));
		assertEquals("国贸店", result.getStringExtra("league_name"));
		assertEquals("3", Host.app().getCurrentLeague().getLeague_id());
		assertEquals("国贸店", UserStore.getString(Host.app(), "131"));
		// The test hands the result back to login itself, and login then opens main.
		shadowOf(login).receiveResult(city.getIntent(), Activity.RESULT_OK, result);
		assertTrue(Host.follow() instanceof MainActivity);
	}

	@Test
	public void cityChooserShowsLocatedCityWhenItIsServed() {
		System.setProperty("stub.location.type", "62");
		LoginActivity login = passwordForm();
		type(login, R.id.username, "13800000000");
		type(login, R.id.password, "123456");
		click(login, R.id.login);
		// Waits for the chooser to be requested. The location type changes before the chooser
		// starts, so only the chooser's own fix uses 161.
		Host.runUntil(() -> shadowOf(Host.app()).peekNextStartedActivity() != null);
		System.setProperty("stub.location.type", "161");
		SelectCityActivity city = next();
		TextView located = city.findViewById(R.id.tvCityName);
		// The chooser's fix shows the located city once it arrives and makes it tappable.
		Host.runUntil(() -> "上海市".equals(located.getText().toString()));
		assertEquals("上海市", located.getText().toString());
		assertTrue(located.isClickable());
		System.setProperty("stub.location.city", "杭州市");
		// A second chooser, with the city stub set to a city no store serves, shows that city as
		// not yet open.
		SelectCityActivity other = Host.start(new Intent(Host.app(), SelectCityActivity.class));
		Host.idle();
		assertEquals("定位城市尚未开通(杭州市)", ((TextView) other.findViewById(R.id.tvCityName)).getText().toString());
		// Tapping the located city returns its code and store and makes store 1 current.
		located.performClick();
		Intent result = shadowOf(city).getResultIntent();
		assertEquals("289", result.getStringExtra("city_code"));
		assertEquals("人民广场店", result.getStringExtra("league_name"));
		assertEquals("1", Host.app().getCurrentLeague().getLeague_id());
		shadowOf(login).receiveResult(city.getIntent(), Activity.RESULT_OK, result);
		MainActivity main = Host.follow();
		// After main opens, the server updates the user's league_id to 1 in the background, so the
		// test waits for it.
		Host.runUntil(() -> "1".equals(server.state.userByPhone("13800000000").s("league_id")));
		assertEquals("1", server.state.userByPhone("13800000000").s("league_id"));
	}
}
