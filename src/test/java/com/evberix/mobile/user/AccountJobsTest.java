/*
 * Robolectric tests that sign in by phone, open the settings screen from the main screen, and
 * click through logout, avatar, nickname and password flows. Each test checks both sides: the
 * app's local store (UserStore, the USER_INFO preferences, AppConfig) and the server's state
 * (tokens, the user row, stored files). Network replies arrive asynchronously, so the tests wait
 * with Host.runUntil or Host.settle before asserting. They share one signed-in account, found by
 * phone 13900000000 with password 123456.
 */
package com.evberix.mobile.user;

import static com.evberix.mobile.user.Host.toast;
import static com.evberix.mobile.user.Host.type;
import static com.evberix.mobile.user.Host.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.evberix.mobile.user.support.UserStore;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.Row;

/** Log out, avatar, nickname and password, all from the settings screen the drawer opens. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends StandInTest {

	/** Signs in user 2 (北京用户, store 国贸店) and opens settings from the drawer header. */
	static PersonalSettingsActivity settings(MainActivity main) {
		// The drawer header's settings row starts the settings activity, which Host.follow() then
		// hands back typed as the caller expects.
		click(main, R.id.user_setting_layout);
		return Host.follow();
	}

	/**
	 * Each call looks the user up again by phone, so asserts read the server's current values.
	 */
	Row beijingUser() {
		return server.state.userByPhone("13900000000");
	}

	@Test
	public void logoutClearsSessionAndLeavesOnlyLogin() {
		MainActivity main = Host.signIn("13900000000", "123456");
		PersonalSettingsActivity settings = settings(main);
		click(settings, R.id.login_out);
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals("你确定要注销吗?", ((TextView) confirm.findViewById(R.id.message)).getText().toString());
		confirm.findViewById(R.id.confirm_btn).performClick();
		assertFalse(confirm.isShowing());
		// Logout finishes asynchronously, so the test waits for settings to finish before it
		// checks the main screen and the store.
		Host.runUntil(settings::isFinishing);
		assertTrue(main.isFinishing());
		// After logout the stored login type is 5, while a live session reads 0 (see the cancel
		// test), and the saved password is kept.
		assertEquals(5, UserStore.getLoginType(Host.app()));
		assertEquals("123456", UserStore.getPassword(Host.app()));
		// The server must no longer map any token to this user.
		assertFalse(server.state.tokens.containsValue(beijingUser()));
		assertTrue(Host.follow() instanceof LoginActivity);
	}

	@Test
	public void logoutCancelledKeepsSession() {
		MainActivity main = Host.signIn("13900000000", "123456");
		PersonalSettingsActivity settings = settings(main);
		click(settings, R.id.login_out);
		Dialog confirm = ShadowDialog.getLatestDialog();
		confirm.findViewById(R.id.cancel_btn).performClick();
		assertFalse(confirm.isShowing());
		// Queued work is allowed to run, so a logout that slipped through despite the cancel would
		// show up in the checks below.
		Host.idle();
		assertFalse(settings.isFinishing());
		assertEquals(0, UserStore.getLoginType(Host.app()));
		assertTrue(server.state.tokens.containsValue(beijingUser()));
	}

	@Test
	public void avatarFromCameraIsUploadedSavedAndShown() throws Exception {
		// A camera activity is registered for ACTION_IMAGE_CAPTURE and external storage is
		// mounted, so the take-photo button has something to start and somewhere to write.
		ResolveInfo camera = new ResolveInfo();
		camera.activityInfo = new ActivityInfo();
		camera.activityInfo.packageName = "com.android.camera";
		camera.activityInfo.name = "com.android.camera.Camera";
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		shadowOf(Host.app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
		PersonalSettingsActivity settings = settings(Host.signIn("13900000000", "123456"));
		click(settings, R.id.header_layout);
		android.widget.PopupWindow choose = shadowOf(Host.app()).getLatestPopupWindow();
		assertTrue(choose.isShowing());
		choose.getContentView().findViewById(R.id.take_photo_btn).performClick();
		assertFalse(choose.isShowing());
		Intent shot = shadowOf(settings).getNextStartedActivityForResult().intent;
		shadowOf(settings).receiveResult(shot, Activity.RESULT_CANCELED, null);
		// peek leaves the queue unchanged, and a cancelled capture must not have queued a crop
		// intent.
		assertFalse("a cancelled capture starts no crop", "com.android.camera.action.CROP".equals(
				shadowOf(settings).peekNextStartedActivityForResult().intent.getAction()));
		// The photo file is the one named in the capture intent's EXTRA_OUTPUT, and the test
		// writes a 40x40 JPEG there the way a camera would.
		File photo = new File(((android.net.Uri) shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		Bitmap taken = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		try (FileOutputStream out = new FileOutputStream(photo)) {
			taken.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// A successful capture (with null data, because the image is already in the file) must
		// lead straight to the crop intent.
		shadowOf(settings).receiveResult(shot, Activity.RESULT_OK, null);
		Intent crop = shadowOf(settings).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		shadowOf(settings).receiveResult(crop, Activity.RESULT_CANCELED, null);
		// settle drains pending work before the test checks that no upload happened.
		Host.settle();
		assertNull("a cancelled crop uploads nothing", beijingUser().s("avatar"));
		// Replaying the same crop intent with RESULT_OK starts the upload, and the test waits
		// until the server row holds a non-empty avatar path.
		shadowOf(settings).receiveResult(crop, Activity.RESULT_OK, null);
		Host.runUntil(() -> beijingUser().s("avatar") != null && !beijingUser().s("avatar").isEmpty());
		String path = beijingUser().s("avatar");
		assertTrue(path, path.startsWith("Uploads/mobile_user_avatar/"));
		assertTrue(server.state.files.containsKey(path));
		// The saved avatar URL is the server host followed by the stored relative path.
		assertEquals("http://m.shop.example/" + path, Host.app().getAppConfig().getAvatar());
		// The header must end up showing the very bitmap the activity kept in photoBitmap.
		Host.runUntil(() -> settings.headerImage.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) settings.headerImage.getDrawable()).getBitmap() == settings.photoBitmap);
		assertSame(settings.photoBitmap, ((BitmapDrawable) settings.headerImage.getDrawable()).getBitmap());

		// a server that answers the upload with an error page: the failure is told and the progress closes
		Host.answer(server, "/v/mobile_v3/upload.php", "<html><body>502 Bad Gateway</body></html>");
		// The crop is replayed once more, and this time the HTML reply must be reported as a
		// network failure.
		shadowOf(settings).receiveResult(crop, Activity.RESULT_OK, null);
		assertTrue(Host.runUntil(() -> "网络连接失败，请检查网络".equals(toast())));
		// The latest dialog is the upload progress, which must be closed after the failure.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void photoChooserCancelStartsNothing() {
		PersonalSettingsActivity settings = settings(Host.signIn("13900000000", "123456"));
		click(settings, R.id.header_layout);
		android.widget.PopupWindow choose = shadowOf(Host.app()).getLatestPopupWindow();
		choose.getContentView().findViewById(R.id.cancel_btn).performClick();
		assertFalse(choose.isShowing());
		// Cancelling the chooser must start no activity and upload no avatar.
		assertNull(shadowOf(settings).getNextStartedActivity());
		assertNull(beijingUser().s("avatar"));
	}

	@Test
	public void weChatUserSettingsHideAvatarNicknameAndPasswordRows() {
		LoginActivity login = Host.start(new Intent(Host.app(), LoginActivity.class));
		click(login, R.id.weixin_login);
		Host.follow();
		// WeChat login goes through an extra screen, so the test waits until it starts the next
		// activity, which the following Host.follow() hands to settings().
		Host.runUntil(() -> shadowOf(Host.app()).peekNextStartedActivity() != null);
		PersonalSettingsActivity settings = settings(Host.follow());
		for (int id : new int[] {R.id.header_layout, R.id.nickname_layout, R.id.modify_psw_layout}) {
			assertEquals(View.GONE, settings.findViewById(id).getVisibility());
		}
		// headerImage stays null for this user, because the avatar row is never set up.
		assertNull(settings.headerImage);
		assertEquals(View.VISIBLE, settings.findViewById(R.id.login_out).getVisibility());
	}

	@Test
	public void nicknameSavedOnServerAndShownInSettings() {
		PersonalSettingsActivity settings = settings(Host.signIn("13900000000", "123456"));
		click(settings, R.id.nickname_layout);
		ModifyNickNameActivity nick = Host.follow();
		type(nick, R.id.nickname, "老王");
		// The confirm button becomes clickable only once the nickname field has text.
		assertTrue(nick.confirmButton.isClickable());
		click(nick, R.id.ok);
		Host.runUntil(nick::isFinishing);
		assertEquals("昵称修改成功!", toast());
		assertEquals("老王", beijingUser().s("nickname"));
		// The new nickname is kept both on the server and in the local USER_INFO preferences.
		assertEquals("老王", Host.app().getSharedPreferences("USER_INFO", 0).getString("nickname", null));
		assertEquals(Activity.RESULT_OK, shadowOf(nick).getResultCode());
		// Feeding the editor's OK result back to settings must refresh the nickname shown there.
		shadowOf(settings).receiveResult(nick.getIntent(), Activity.RESULT_OK, null);
		assertEquals("老王", ((TextView) settings.findViewById(R.id.nickname)).getText().toString());
	}

	@Test
	public void nicknameRefusesEmptyAndShowsServerRefusal() {
		PersonalSettingsActivity settings = settings(Host.signIn("13900000000", "123456"));
		click(settings, R.id.nickname_layout);
		ModifyNickNameActivity nick = Host.follow();
		assertFalse(nick.confirmButton.isClickable());
		// The click still runs even though the button is not clickable, and the empty field is
		// refused locally with a toast.
		click(nick, R.id.ok);
		assertEquals("请填写昵称", toast());
		// Two spaces pass the local check, so the request reaches the server, which refuses it;
		// the activity stays open and the old nickname is kept.
		type(nick, R.id.nickname, "  ");
		click(nick, R.id.ok);
		Host.runUntil(() -> "修改失败".equals(toast()));
		assertEquals("修改失败", toast());
		assertFalse(nick.isFinishing());
		assertEquals("北京用户", beijingUser().s("nickname"));
	}

	@Test
	public void passwordChangedThenOldOneFailsAtLogin() {
		PersonalSettingsActivity settings = settings(Host.signIn("13900000000", "123456"));
		click(settings, R.id.modify_psw_layout);
		ModifyPasswordActivity psw = Host.follow();
		type(psw, R.id.old_psw, "123456");
		type(psw, R.id.new_psw, "789xyz");
		type(psw, R.id.second_psw, "789xyz");
		click(psw, R.id.ok);
		Host.runUntil(() -> "修改成功!".equals(toast()));
		assertEquals("修改成功!", toast());
		// The new password is saved locally and on the server, and the activity stays open after
		// success.
		assertEquals("789xyz", UserStore.getPassword(Host.app()));
		assertTrue(server.state.checkPassword(beijingUser(), "789xyz"));
		assertFalse(psw.isFinishing());
		// A phone login with the old password must now be refused.
		LoginActivity login = Host.start(new Intent(Host.app(), LoginActivity.class).putExtra("is_phone_login", true));
		type(login, R.id.username, "13900000000");
		type(login, R.id.password, "123456");
		click(login, R.id.login);
		Host.runUntil(() -> "密码错误".equals(toast()));
		assertEquals("密码错误", toast());
	}

	@Test
	public void passwordChangeChecksInOrderAndRefusesWrongOldPassword() {
		PersonalSettingsActivity settings = settings(Host.signIn("13900000000", "123456"));
		click(settings, R.id.modify_psw_layout);
		ModifyPasswordActivity psw = Host.follow();
		// Each row pairs the expected toast with the value to type into fields[i] first. Row 0
		// types nothing, so fields[0] is never used. Traced in order: old empty gives "请填写旧密码";
		// old set to 111111 gives "请填写新密码"; new set to 789xyz gives "请填写确认密码"; confirm set to
		// 789xy gives "新密码不一致".
		String[][] steps = {{"请填写旧密码", null}, {"请填写新密码", "111111"}, {"请填写确认密码", "789xyz"},
				{"新密码不一致", "789xy"}};
		int[] fields = {0, R.id.old_psw, R.id.new_psw, R.id.second_psw};
		for (int i = 0; i < steps.length; i++) {
			if (i > 0) {
				type(psw, fields[i], steps[i][1]);
			}
			click(psw, R.id.ok);
			assertEquals(steps[i][0], toast());
		}
		// Once the confirmation matches, the local checks pass and the server rejects the wrong
		// old password 111111, leaving the password unchanged on both sides.
		type(psw, R.id.second_psw, "789xyz");
		click(psw, R.id.ok);
		Host.runUntil(() -> "修改失败!".equals(toast()));
		assertEquals("修改失败!", toast());
		assertEquals("123456", UserStore.getPassword(Host.app()));
		assertTrue(server.state.checkPassword(beijingUser(), "123456"));
	}
}
