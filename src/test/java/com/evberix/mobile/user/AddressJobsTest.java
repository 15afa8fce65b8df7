/*
 * Drives the delivery-address screens end to end under Robolectric. Each test signs in, waits
 * until the address sync has filled the local LitePal store, then taps through the address list
 * and the edit form. It checks three places together: the rendered screen, the server's in-memory
 * address rows and the local DeliveryAddress rows. setUp adds two server rows before any sign-in,
 * so the first sync already sees them, but only the one in area 102 belongs to store 1. rows, row
 * and srv read local and server state, while openList, form and pickArea replay the user's taps in
 * the order the screens need.
 */
package com.evberix.mobile.user;

import static com.evberix.mobile.user.Host.toast;
import static com.evberix.mobile.user.Host.type;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import com.evberix.mobile.user.bean.DeliveryAddress;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import standin.Row;

/** Delivery addresses, checked on screen, on the stand-in and in the local store. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest extends StandInTest {

	/**
	 * Runs before each test and so before openList signs in, which means the first sync already
	 * sees these rows; ids 7 and 9 are the ones later tests look up through srv and row.
	 */
	@Before
	public void setUp() throws Exception {
		// a second saved address of the demo user in store 1, and one in store 2 (not synced for store 1)
		server.state.addresses.add(new Row("id", "7", "user_id", "1", "delivery_area_id", "102", "user_name", "李四",
				"user_tel", "13811112222", "address", "静安寺路1号", "tag", "公司", "is_default", "0", "create_time", "0"));
		// Area 201 is outside store 1, so openList(2) counts only addresses 1 and 7, and
		// syncReplacesLocalRows expects row 9 never to appear locally.
		server.state.addresses.add(new Row("id", "9", "user_id", "1", "delivery_area_id", "201", "user_name", "王五",
				"user_tel", "13833334444", "address", "漕溪北路2号", "is_default", "1", "create_time", "0"));
	}

	/**
	 * Local addresses of league 1; tests read get(2) as the address just added, after the two
	 * synced ones.
	 */
	static List<DeliveryAddress> rows() {
		return DataSupport.where("league_id = ?", "1").find(DeliveryAddress.class);
	}

	/**
	 * Matches the server's address id, not the local primary key; returns null when the address
	 * was deleted locally or never synced.
	 */
	static DeliveryAddress row(String addressId) {
		List<DeliveryAddress> l = DataSupport.where("address_id = ?", addressId).find(DeliveryAddress.class);
		return l.isEmpty() ? null : l.get(0);
	}

	/**
	 * Linear scan of the server's address rows; null once a row is removed, which is how the
	 * delete tests prove the server-side delete.
	 */
	Row srv(String id) {
		for (Row a : server.state.addresses) if (a.is("id", id)) return a;
		return null;
	}

	/** Signs in, waits for the address sync, and opens the list as a user does: drawer head, settings, 收货地址. */
	DeliveryAddressListActivity openList(int synced) {
		MainActivity main = Host.signIn("13800000000", "123456");
		// Blocks until exactly `synced` local rows exist, so the list opens on finished data: 2
		// with addresses 1 and 7, or 1 when a test removed 7 on the server first.
		assertTrue(Host.runUntil(() -> rows().size() == synced));
		main.findViewById(R.id.user_setting_layout).performClick();
		// Host.follow starts whatever activity the previous click recorded, so each click has to
		// come before its follow.
		PersonalSettingsActivity settings = Host.follow();
		settings.findViewById(R.id.modify_add_layout).performClick();
		return Host.follow();
	}

	static ListView list(Activity a) {
		return a.findViewById(R.id.address_list);
	}

	ReceivingInfoActivity form(DeliveryAddressListActivity list) {
		// The form is the next started activity; waiting for deliveryAreas matters because
		// pickArea opens a popup built from that list.
		ReceivingInfoActivity form = Host.follow();
		assertTrue(Host.runUntil(() -> form.deliveryAreas != null));
		return form;
	}

	/**
	 * Fails fast if the popup did not show; position 1 is the area with id 102 and position 0
	 * another area of the same store, as addAddress and formChecks show.
	 */
	static void pickArea(ReceivingInfoActivity form, int position) {
		form.findViewById(R.id.selected_area_layout).performClick();
		assertTrue(form.areaPopup.isShowing());
		shadowOf(form.addressList).performItemClick(position);
	}

	@Test
	public void pickDefaultAddress() {
		DeliveryAddressListActivity list = openList(2);
		String screen = Host.screen(list);
		assertTrue(screen, screen.contains("张三") && screen.contains("李四") && screen.contains("详细地址：静安区静安寺路1号"));
		// Position 1 is address 7; outside manage mode a tap makes it the default and closes the
		// list with RESULT_OK.
		shadowOf(list(list)).performItemClick(1);
		assertTrue(Host.runUntil(list::isFinishing));
		assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
		// The default moves on both sides: 7 gains it and 1 loses it, on the server and in the
		// local store.
		assertEquals("1", srv("7").s("is_default"));
		assertEquals("0", srv("1").s("is_default"));
		assertEquals(1, row("7").getDefaultValue());
		assertEquals(0, row("1").getDefaultValue());
	}

	@Test
	public void listRulesManageModeAndFailure() {
		DeliveryAddressListActivity list = openList(2);
		// address 7 was removed on another device: the server refuses, nothing changes here
		server.state.addresses.remove(srv("7"));
		shadowOf(list(list)).performItemClick(1);
		// The reply arrives asynchronously, so the toast is polled; afterwards the list is still
		// open and neither local flag changed.
		assertTrue(Host.runUntil(() -> "提交失败".equals(toast())));
		assertFalse(list.isFinishing());
		assertEquals(1, row("1").getDefaultValue());
		assertEquals(0, row("7").getDefaultValue());
		// "管理" mode: rows show delete, a tap opens the editor on the row's local id
		list.findViewById(R.id.ok).performClick();
		// The same ok button toggles the mode, and its changed label shows manage mode is on.
		assertEquals("完成", ((TextView) list.findViewById(R.id.ok)).getText().toString());
		assertEquals(android.view.View.VISIBLE, list(list).getChildAt(0).findViewById(R.id.delete).getVisibility());
		shadowOf(list(list)).performItemClick(1);
		// In manage mode the tap opens the editor instead of setting a default; address_id carries
		// the local getId() of address 7, not the server id "7".
		Intent next = shadowOf(list).getNextStartedActivity();
		assertEquals(ReceivingInfoActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(row("7").getId(), next.getIntExtra("address_id", 0));
		assertTrue(next.getBooleanExtra("modify_address", false));
	}

	@Test
	public void addAddress() {
		DeliveryAddressListActivity list = openList(2);
		list.findViewById(R.id.add_address).performClick();
		ReceivingInfoActivity form = form(list);
		// A new address starts with the default flag off.
		assertEquals(0, form.defaultValue);
		type(form, R.id.name, "赵六");
		type(form, R.id.phone, "13855556666");
		pickArea(form, 1);
		// The area text joins the store name with the name of the area picked at position 1.
		assertEquals("人民广场店静安区", ((TextView) form.findViewById(R.id.area)).getText().toString());
		type(form, R.id.street, "南京西路8号");
		type(form, R.id.label, "学校");
		form.findViewById(R.id.ok).performClick();
		assertTrue(Host.runUntil(form::isFinishing));
		assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
		// The third local row is the new address; its address_id is the key that finds the
		// matching server row.
		DeliveryAddress saved = rows().get(2);
		Row s = srv(saved.getAddress_id());
		assertEquals("赵六|13855556666|102|南京西路8号|学校|0", s.s("user_name") + "|" + s.s("user_tel") + "|"
				+ s.s("delivery_area_id") + "|" + s.s("address") + "|" + s.s("tag") + "|" + s.s("is_default"));
		// Besides the server fields, the local row stores the area name and two fee values tied to
		// area 102 (8.0 and 69.0); row 8 in area 101 gets 5.0 and 49.0 instead.
		assertEquals("赵六|13855556666|102|静安区|南京西路8号|学校|0|8.0|69.0", saved.getContacts() + "|" + saved.getPhone() + "|"
				+ saved.getDelivery_area_id() + "|" + saved.getArea_name() + "|" + saved.getStreet() + "|" + saved.getLabel()
				+ "|" + saved.getDefaultValue() + "|" + saved.getFee() + "|" + saved.getFee_fee());
		// Robolectric does not hand results back by itself, so the form's RESULT_OK is delivered
		// to the list by hand, and idle lets the list reload and redraw.
		shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
		Host.idle();
		assertTrue(Host.screen(list).contains("详细地址：静安区南京西路8号"));
	}

	@Test
	public void editAddress() {
		DeliveryAddressListActivity list = openList(2);
		// Manage mode first, so the tap at position 0 edits address 1 instead of making it the
		// default.
		list.findViewById(R.id.ok).performClick();
		shadowOf(list(list)).performItemClick(0);
		ReceivingInfoActivity form = form(list);
		assertEquals("张三", ((TextView) form.findViewById(R.id.name)).getText().toString());
		// Editing address 1 loads its default flag of 1; the switch later turns it to 0.
		assertEquals(1, form.defaultValue);
		type(form, R.id.street, "南京西路9号");
		pickArea(form, 1);
		form.findViewById(R.id.switch_group).performClick();
		assertEquals(0, form.defaultValue);
		form.findViewById(R.id.ok).performClick();
		assertTrue(Host.runUntil(form::isFinishing));
		Row s = srv("1");
		DeliveryAddress local = row("1");
		assertEquals("南京西路9号|102|0", s.s("address") + "|" + s.s("delivery_area_id") + "|" + s.s("is_default"));
		assertEquals("南京西路9号|102|静安区|0|8.0", local.getStreet() + "|" + local.getDelivery_area_id() + "|"
				+ local.getArea_name() + "|" + local.getDefaultValue() + "|" + local.getFee());
		// Editing updates the address in place: the local store still holds two addresses in
		// total, with no duplicate.
		assertEquals(2, DataSupport.where().find(DeliveryAddress.class).size());
		shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
		Host.idle();
		// Row 0 no longer shows the default marker, because address 1 gave up its flag in this
		// edit.
		assertEquals(android.view.View.GONE, list(list).getChildAt(0).findViewById(R.id.default_text).getVisibility());
	}

	@Test
	public void formChecks() {
		DeliveryAddressListActivity list = openList(2);
		list.findViewById(R.id.add_address).performClick();
		ReceivingInfoActivity form = form(list);
		// Checks run in order (name, then phone, then street); each failing tap of ok shows that
		// field's toast and sends nothing.
		form.findViewById(R.id.ok).performClick();
		assertEquals("请输入收货人姓名", toast());
		type(form, R.id.name, "赵六");
		form.findViewById(R.id.ok).performClick();
		assertEquals("请输入收货人电话", toast());
		type(form, R.id.phone, "13855556666");
		pickArea(form, 0);
		form.findViewById(R.id.ok).performClick();
		assertEquals("请填写有效收货街道地址", toast());
		// Server count taken before the refused save, so the check below proves no address was
		// added.
		int before = server.state.addresses.size();
		// the store dropped the area meanwhile: the server refuses, nothing is stored
		type(form, R.id.street, "南京东路1号");
		// Area 0 is removed on the server after it was picked in the form, so the save is refused;
		// the form stays open and neither side gains an address.
		server.state.leagues.get(0).list("areas").remove(0);
		form.findViewById(R.id.ok).performClick();
		assertTrue(Host.runUntil(() -> "提交失败".equals(toast())));
		assertFalse(form.isFinishing());
		assertEquals(2, rows().size());
		assertEquals(before, server.state.addresses.size());
	}

	@Test
	public void noAreasAndNewDefaultGoesToCheckout() {
		DeliveryAddressListActivity list = openList(2);
		// The areas are cleared in the server's own list and restored from the copy later, so only
		// the first form sees an empty list.
		List<Object> areas = server.state.leagues.get(0).list("areas");
		List<Object> kept = new java.util.ArrayList<>(areas);
		areas.clear();
		list.findViewById(R.id.add_address).performClick();
		ReceivingInfoActivity empty = form(list);
		// With no areas, the tap only shows a toast and the popup never opens.
		empty.findViewById(R.id.selected_area_layout).performClick();
		assertEquals("暂无配送地区", toast());
		assertFalse(empty.areaPopup.isShowing());
		areas.addAll(kept);
		list.findViewById(R.id.add_address).performClick();
		ReceivingInfoActivity form = form(list);
		// On a new form the switch turns the default flag on, from 0 to 1.
		form.findViewById(R.id.switch_group).performClick();
		assertEquals(1, form.defaultValue);
		type(form, R.id.name, "赵六");
		type(form, R.id.phone, "13855556666");
		pickArea(form, 0);
		type(form, R.id.street, "南京东路1号");
		form.findViewById(R.id.ok).performClick();
		// The save is asynchronous, so the test polls until some activity is started; it has to be
		// the checkout screen.
		assertTrue(Host.runUntil(() -> shadowOf(Host.app()).peekNextStartedActivity() != null));
		assertEquals(SettlementActivity.class.getName(), shadowOf(Host.app()).getNextStartedActivity().getComponent().getClassName());
		// The new default takes the flag from address 1, both locally and on the server.
		DeliveryAddress added = rows().get(2);
		assertEquals(1, added.getDefaultValue());
		assertEquals(0, row("1").getDefaultValue());
		assertEquals("1", srv(added.getAddress_id()).s("is_default"));
		assertEquals("0", srv("1").s("is_default"));
	}

	@Test
	public void deleteAddress() {
		DeliveryAddressListActivity list = openList(2);
		list.findViewById(R.id.ok).performClick();
		// Child 1 is address 7; its delete button only shows in manage mode.
		list(list).getChildAt(1).findViewById(R.id.delete).performClick();
		android.app.Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("你确定要删除该地址?", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
		dialog.findViewById(R.id.confirm_btn).performClick();
		// The adapter count drops from 2 to 1 once the server confirms; the list stays open
		// because one address remains.
		assertTrue(Host.runUntil(() -> list.addressAdapter.getCount() == 1));
		assertNull(srv("7"));
		assertNull(row("7"));
		assertFalse(list.isFinishing());
		assertFalse(Host.screen(list).contains("李四"));
	}

	@Test
	public void deleteRulesCancelFailureLast() {
		// Only address 1 is left on the server for store 1, so openList waits for a single local
		// row.
		Row seven = srv("7");
		server.state.addresses.remove(seven);
		DeliveryAddressListActivity list = openList(1);
		list.findViewById(R.id.ok).performClick();
		list(list).getChildAt(0).findViewById(R.id.delete).performClick();
		// Cancel closes the dialog and sends nothing, so the server row is still there.
		ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNotNull(srv("1"));
		// already gone on the server: its message, the row stays
		Row one = srv("1");
		// The address is removed on the server only, so the confirmed delete gets a not-found
		// reply: a toast, and both the adapter entry and the local row stay.
		server.state.addresses.remove(one);
		list(list).getChildAt(0).findViewById(R.id.delete).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
		assertTrue(Host.runUntil(() -> "地址不存在".equals(toast())));
		assertEquals(1, list.addressAdapter.getCount());
		assertNotNull(row("1"));
		// the last one: the list closes
		server.state.addresses.add(one);
		list(list).getChildAt(0).findViewById(R.id.delete).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
		assertTrue(Host.runUntil(list::isFinishing));
		assertNull(srv("1"));
		assertTrue(rows().isEmpty());
	}

	@Test
	public void syncReplacesLocalRows() {
		// Signing in starts the address sync; the second sign-in below runs it again.
		Host.signIn("13800000000", "123456");
		assertTrue(Host.runUntil(() -> rows().size() == 2));
		// meanwhile on another device: 7 deleted, 8 added
		server.state.addresses.remove(srv("7"));
		server.state.addresses.add(new Row("id", "8", "user_id", "1", "delivery_area_id", "101", "user_name", "钱七",
				"user_tel", "13877778888", "address", "福州路3号", "is_default", "0", "create_time", "0"));
		Host.signIn("13800000000", "123456");
		// The second sync replaces the local rows with the server's: 7 goes, 8 arrives, and the
		// count stays 2.
		assertTrue(Host.runUntil(() -> row("8") != null && row("7") == null && rows().size() == 2));
		// Address 8 in area 101 gets that area's name and fee values 5.0 and 49.0, and no default
		// flag.
		assertEquals("钱七|福州路3号|黄浦区|5.0|49.0|0", row("8").getContacts() + "|" + row("8").getStreet() + "|"
				+ row("8").getArea_name() + "|" + row("8").getFee() + "|" + row("8").getFee_fee() + "|" + row("8").getDefaultValue());
		// Address 9 is in another store and is still not synced.
		assertNull(row("9"));
	}
}
