/*
 * Drives the voucher and points/gift screens of MainActivity through Robolectric while the tests
 * edit server.state (users, coupons, exchanges, gifts) before or between loads. drawer signs in
 * and opens a drawer entry: 1 for vouchers, 3 for points. all and lists find the pull-to-refresh
 * lists by walking the view tree. rows and texts flatten each adapter row into a '|'-joined string
 * for substring checks, and count gives the row total minus the header. Loads finish
 * asynchronously, so every read of a list or screen first waits in Host.runUntil; reading earlier
 * would see an empty or stale adapter.
 */
package com.evberix.mobile.user;

import static com.evberix.mobile.user.Host.toast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import standin.Row;

/** Vouchers, points, gifts, reached from the drawer, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VoucherPointsJobsTest extends StandInTest {

	/** Signs in and taps a drawer menu item. */
	static MainActivity drawer(String phone, int item) {
		MainActivity main = Host.signIn(phone, "123456");
		// The argument is an adapter position in the drawer menu, so the caller's item number
		// picks the screen.
		shadowOf((ListView) main.findViewById(R.id.menu_list)).performItemClick(item);
		// Pending main-looper work is run here so the chosen screen's views exist before callers
		// search for them.
		Host.idle();
		return main;
	}

	/**
	 * Pre-order depth-first walk that adds root itself and every descendant whose id matches. It
	 * appends to out and returns it, so calls can nest; with View.NO_ID it gathers every view that
	 * has no id.
	 */
	static List<View> all(View root, int id, List<View> out) {
		if (root.getId() == id) out.add(root);
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) all(((ViewGroup) root).getChildAt(i), id, out);
		}
		return out;
	}

	/** The pull-to-refresh lists with this id, in screen order. */
	static List<View> lists(MainActivity main, int id) {
		// The search starts at the window's decor view, so it finds matching lists anywhere in the
		// activity, including every page of a pager, in tree order.
		return all(main.getWindow().getDecorView(), id, new ArrayList<>());
	}

	/**
	 * Builds the row text in two passes. First comes every TextView without an id, in tree order
	 * and whatever its visibility. Then come the listed ids, only when visible. Each text is
	 * followed by '|'. Neighbouring fields therefore read as "a|b|c|", which lets assertions check
	 * both their order and their adjacency.
	 */
	static String texts(View row) {
		StringBuilder b = new StringBuilder();
		for (View v : all(row, View.NO_ID, new ArrayList<>())) if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
		for (int id : new int[] {R.id.title, R.id.time, R.id.txt_1, R.id.txt_2, R.id.txt_3, R.id.cost_score, R.id.rule_name, R.id.score,
				R.id.create_time}) {
			View v = row.findViewById(id);
			if (v instanceof TextView && v.getVisibility() == View.VISIBLE) b.append(((TextView) v).getText()).append('|');
		}
		return b.toString();
	}

	/** Rows of a pull-to-refresh list after the header row. */
	static List<String> rows(View ptr) {
		// The pull-to-refresh wrapper holds the real ListView, whose adapter counts the header as
		// position 0.
		ListView lv = ((PullToRefreshListView) ptr).getRefreshableView();
		Host.idle();
		List<String> out = new ArrayList<>();
		// Starts at 1 to skip the header. getView with a null convertView inflates a fresh row for
		// each position, so the text reflects adapter data whether or not the row is on screen.
		for (int i = 1; i < lv.getAdapter().getCount(); i++) out.add(texts(lv.getAdapter().getView(i, null, lv)));
		return out;
	}

	static int count(View ptr) {
		// The adapter count includes one header row, so a list that holds only its header reports
		// 0.
		return ((PullToRefreshListView) ptr).getRefreshableView().getAdapter().getCount() - 1;
	}

	Row user(String id) {
		// Linear scan by id that returns null when no user matches; callers dereference the result
		// directly.
		for (Row u : server.state.users) if (u.is("id", id)) return u;
		return null;
	}

	@Test
	public void viewMyVouchers() {
		MainActivity main = drawer("13800000000", 1);
		List<View> pages = lists(main, R.id.coupon_list);
		// The voucher screen has two pages, the unused list first and the expired list second.
		assertEquals(2, pages.size());
		// Waits until both pages are loaded: two unused vouchers and one expired.
		assertTrue(Host.runUntil(() -> count(pages.get(0)) == 2 && count(pages.get(1)) == 1));
		List<String> unused = rows(pages.get(0));
		assertTrue(unused.toString(), unused.get(0).contains("5元无门槛代金券") && unused.get(0).contains("满0元"));
		assertTrue(unused.get(1).contains("满50减10代金券") && unused.get(1).contains("规则:消费满50元抵扣10元"));
		assertTrue(rows(pages.get(1)).get(0).contains("已过期代金券"));
		// a voucher arrives on the server; a pull shows it
		server.state.coupons.add(new Row("id", "60", "user_id", "1", "title", "新到代金券", "money", "3", "usemin", "20",
				"starttime", "" + (System.currentTimeMillis() / 1000 - 60), "endtime", "" + (System.currentTimeMillis() / 1000 + 86400),
				"create_time", "0", "used", "0"));
		((PullToRefreshListView) pages.get(0)).setRefreshing(false);
		// The added voucher started a minute ago and ends a day from now, so it counts as current.
		// The pull raises the unused page from 2 to 3 rows.
		assertTrue(Host.runUntil(() -> count(pages.get(0)) == 3));
		assertTrue(rows(pages.get(0)).get(0).contains("新到代金券"));
		main.findViewById(R.id.expire).performClick();
		Host.idle();
		// Tapping the expire tab moves the pager to page index 1.
		assertEquals(1, ((android.support.v4.view.ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
	}

	@Test
	public void emptyAndFailedLoads() {
		// This user has no vouchers, so the unused list loads empty and shows its empty view.
		MainActivity main = drawer("13900000000", 1);
		List<View> pages = lists(main, R.id.coupon_list);
		ListView unused = ((PullToRefreshListView) pages.get(0)).getRefreshableView();
		assertTrue(Host.runUntil(() -> unused.getAdapter().isEmpty()));
		assertEquals(View.VISIBLE, unused.getEmptyView().getVisibility());
		// the stand-in is gone: the pull ends, the list stays empty
		server.stop();
		((PullToRefreshListView) pages.get(0)).setRefreshing(false);
		// Child 0 of the pull-to-refresh view is its refresh header, visible while the pull runs.
		View header = ((ViewGroup) pages.get(0)).getChildAt(0);
		assertEquals(View.VISIBLE, header.getVisibility());
		// The header hiding shows the pull ended even though the request could not reach the
		// stopped server.
		assertTrue(Host.runUntil(() -> header.getVisibility() == View.GONE));
		assertEquals(0, count(pages.get(0)));
	}

	@Test
	public void voucherDetail() {
		MainActivity main = drawer("13800000000", 1);
		View page = lists(main, R.id.coupon_list).get(0);
		assertTrue(Host.runUntil(() -> count(page) == 2));
		// Position 2 is the second voucher, because of the header at 0.
		shadowOf(((PullToRefreshListView) page).getRefreshableView()).performItemClick(2);
		VoucherDetailActivity detail = Host.follow();
		assertTrue(Host.runUntil(() -> detail.value1View.getText().length() > 0));
		String screen = Host.screen(detail);
		assertTrue(screen, screen.contains("¥10") && screen.contains("优惠金额：10元") && screen.contains("使用限制：消费满50元")
				&& screen.contains("优惠券说明：满50元可抵扣10元") && screen.contains("获取日期：") && screen.contains("有效日期："));
		// a voucher the server no longer has: its message
		server.state.coupons.removeIf(c -> c.is("id", "2"));
		// Position 1, the first row, is still on screen from the earlier load, but the server no
		// longer has it.
		shadowOf(((PullToRefreshListView) page).getRefreshableView()).performItemClick(1);
		VoucherDetailActivity gone = Host.follow();
		assertTrue(Host.runUntil(() -> "代金券不存在".equals(toast())));
		// On failure the detail fields stay empty and only the toast reports the error.
		assertEquals("", gone.value1View.getText().toString());
	}

	@Test
	public void reviewPoints() {
		// gift_type 0 and 1 select the two exchange labels checked later, voucher and physical.
		server.state.exchanges.add(new Row("id", "70", "user_id", "1", "cost_score", "100", "gift_id", "1", "gift_title", "5元代金券",
				"gift_type", "0", "status", "1", "create_time", "1700000000"));
		server.state.exchanges.add(new Row("id", "71", "user_id", "1", "cost_score", "200", "gift_id", "3", "gift_title", "不锈钢水果刀",
				"gift_type", "1", "status", "0", "create_time", "1700086400"));
		user("1").put("score", 520);
		MainActivity main = drawer("13800000000", 3);
		assertTrue(Host.runUntil(() -> Host.screen(main).contains("当前可用积分:520")));
		// The app's cached score follows the server value once the points screen loads.
		assertEquals(520, Host.app().getAppConfig().getScore());
		((android.widget.RadioButton) main.findViewById(R.id.score_record)).setChecked(true);
		Host.idle();
		// The list is searched again after each tab switch so that it reads whatever list the new
		// tab shows.
		View records = lists(main, R.id.score_list).get(0);
		assertTrue(Host.runUntil(() -> count(records) == 2));
		assertTrue(rows(records).get(0), rows(records).get(0).contains("订单完成奖励") && rows(records).get(0).contains("+400"));
		assertTrue(rows(records).get(1).contains("注册赠送"));
		((android.widget.RadioButton) main.findViewById(R.id.score_history)).setChecked(true);
		Host.idle();
		View history = lists(main, R.id.score_list).get(0);
		assertTrue(Host.runUntil(() -> count(history) == 2));
		// The exchange with create_time 1700086400 is 86400 seconds (one day) newer than the other
		// and comes first. Its cost_score 200 shows as -200.
		assertTrue(rows(history).get(0), rows(history).get(0).contains("不锈钢水果刀") && rows(history).get(0).contains("-200")
				&& rows(history).get(0).contains("实物兑换"));
		assertTrue(rows(history).get(1).contains("5元代金券") && rows(history).get(1).contains("代金券兑换"));
	}

	@Test
	public void browseGiftsAndDetail() {
		MainActivity main = drawer("13800000000", 3);
		View gifts = lists(main, R.id.score_list).get(0);
		assertTrue(Host.runUntil(() -> count(gifts) == 3));
		assertTrue(rows(gifts).get(0), rows(gifts).get(0).contains("5元代金券|100分|代金券"));
		assertTrue(rows(gifts).get(1).contains("精品果篮|800分|实物"));
		// Position 3 is the third gift, the one whose description is checked below.
		shadowOf(((PullToRefreshListView) gifts).getRefreshableView()).performItemClick(3);
		PresentDetailActivity detail = Host.follow();
		assertTrue(Host.runUntil(() -> detail.loadingBar.getVisibility() == View.GONE));
		assertEquals(View.VISIBLE, detail.webView.getVisibility());
		// The gift description reaches the web view through loadDataWithBaseURL, so the test reads
		// the last data passed there.
		assertTrue(shadowOf(detail.webView).getLastLoadDataWithBaseURL().data.contains("不锈钢水果刀一把"));
	}

	@Test
	public void detailFailsThenRetry() {
		MainActivity main = drawer("13800000000", 3);
		View gifts = lists(main, R.id.score_list).get(0);
		assertTrue(Host.runUntil(() -> count(gifts) == 3));
		// Index 2 is the same gift as list position 3. It is kept so it can be put back for the
		// retry.
		Row knife = server.state.gifts.remove(2);
		shadowOf(((PullToRefreshListView) gifts).getRefreshableView()).performItemClick(3);
		PresentDetailActivity detail = Host.follow();
		assertTrue(Host.runUntil(() -> "礼品不存在".equals(toast())));
		assertEquals(View.VISIBLE, detail.emptyView.getVisibility());
		assertEquals(View.GONE, detail.webView.getVisibility());
		server.state.gifts.add(knife);
		// The again button repeats the detail load. This time it succeeds, so the web view
		// replaces the empty view.
		detail.findViewById(R.id.again).performClick();
		assertTrue(Host.runUntil(() -> detail.webView.getVisibility() == View.VISIBLE));
		assertEquals(View.GONE, detail.emptyView.getVisibility());
	}

	static void exchange(View gifts, int position) {
		ListView lv = ((PullToRefreshListView) gifts).getRefreshableView();
		// ListView children exist only for laid-out rows, so the adapter position, which counts
		// the header, is converted to a child index by subtracting the first visible position.
		lv.getChildAt(position - lv.getFirstVisiblePosition()).findViewById(R.id.exchange).performClick();
		Host.idle();
	}

	@Test
	public void exchangePointsForVoucher() {
		MainActivity main = drawer("13800000000", 3);
		View gifts = lists(main, R.id.score_list).get(0);
		assertTrue(Host.runUntil(() -> count(gifts) == 3));
		// Position 1 is the 100-point voucher gift. A voucher exchange asks in a dialog instead of
		// opening a form.
		exchange(gifts, 1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("5元代金券将消耗你100积分，是否兑换", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
		int coupons = server.state.coupons.size();
		dialog.findViewById(R.id.confirm).performClick();
		assertTrue(Host.runUntil(() -> "兑换成功".equals(toast())));
		// The user starts with 500 points, so 500 − 100 = 400 after the exchange.
		assertEquals(400, user("1").i("score"));
		assertEquals(coupons + 1, server.state.coupons.size());
		// The new exchange record is at index 0. The server keeps no earlier exchanges for this
		// user in this test.
		assertEquals("5元代金券", server.state.exchanges.get(0).s("gift_title"));
		assertTrue(Host.screen(main).contains("当前可用积分:400"));
		assertEquals(400, Host.app().getAppConfig().getScore());
	}

	@Test
	public void tooFewPointsAndCancel() {
		MainActivity main = drawer("13800000000", 3);
		View gifts = lists(main, R.id.score_list).get(0);
		// The header must show 500 before exchanging, because the dialog check reads that cached
		// score.
		assertTrue(Host.runUntil(() -> count(gifts) == 3 && Host.screen(main).contains("当前可用积分:500")));
		exchange(gifts, 1);
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.cancel).performClick();
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// points spent elsewhere: the cached 500 lets the dialog open, the server refuses
		user("1").put("score", 50);
		exchange(gifts, 1);
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.confirm).performClick();
		assertTrue(Host.runUntil(() -> "积分不足".equals(toast())));
		// After the refusal the server score, the exchange list and the shown 500 all stay
		// unchanged.
		assertEquals(50, user("1").i("score"));
		assertTrue(server.state.exchanges.isEmpty());
		assertTrue(Host.screen(main).contains("当前可用积分:500"));
		// cached points too few: no dialog, nothing sent
		Host.app().getAppConfig().setScore(50);
		// Clearing toasts makes the next assertion see only a toast raised by this tap.
		ShadowToast.reset();
		AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
		exchange(gifts, 1);
		assertEquals("积分不足", toast());
		// The same latest dialog means none was opened for this tap.
		assertSame(last, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void exchangePhysicalGift() {
		MainActivity main = drawer("13800000000", 3);
		View gifts = lists(main, R.id.score_list).get(0);
		assertTrue(Host.runUntil(() -> count(gifts) == 3));
		// Position 2 is the 800-point basket. A physical gift opens a recipient form activity
		// instead of a dialog.
		exchange(gifts, 2);
		ExchangeGiftActivity basket = Host.follow();
		assertTrue(Host.screen(basket).contains("消耗800积分"));
		basket.findViewById(R.id.ok).performClick();
		// The form checks name, then phone, then address, and shows one toast per click for the
		// first empty field.
		assertEquals("请输入收件人姓名", toast());
		((TextView) basket.findViewById(R.id.name)).setText("张三");
		basket.findViewById(R.id.ok).performClick();
		assertEquals("请输入收件人电话号码", toast());
		((TextView) basket.findViewById(R.id.phone)).setText("13800000000");
		basket.findViewById(R.id.ok).performClick();
		assertEquals("请输入收件人详细收货地址", toast());
		((TextView) basket.findViewById(R.id.address)).setText("南京东路100号");
		basket.findViewById(R.id.ok).performClick();
		// With 500 points against 800 the exchange is refused and the form stays open.
		assertTrue(Host.runUntil(() -> "积分不足".equals(toast())));
		assertFalse(basket.isFinishing());
		// The gift list still belongs to the main activity underneath, so the next gift is opened
		// from it.
		exchange(gifts, 3);
		ExchangeGiftActivity knife = Host.follow();
		((TextView) knife.findViewById(R.id.name)).setText("张三");
		((TextView) knife.findViewById(R.id.phone)).setText("13800000000");
		((TextView) knife.findViewById(R.id.address)).setText("南京东路100号");
		knife.findViewById(R.id.ok).performClick();
		assertTrue(Host.runUntil(knife::isFinishing));
		assertEquals("兑换成功", toast());
		// The knife costs 200, so 500 − 200 = 300.
		assertEquals(300, user("1").i("score"));
		Row ex = server.state.exchanges.get(0);
		assertEquals("不锈钢水果刀|张三|13800000000|南京东路100号|1", ex.s("gift_title") + "|" + ex.s("person_name") + "|"
				+ ex.s("person_tel") + "|" + ex.s("person_addr") + "|" + ex.s("league_id"));
		assertEquals(300, Host.app().getAppConfig().getScore());
	}
}
