package com.evberix.mobile.user;

import static com.evberix.mobile.user.Host.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import standin.ApiStandIn;
import standin.Row;

/** Checkout from the home list's cart, as a user fills it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class CheckoutJobsTest extends StandInTest {

    /**
     * Cleared after every test so that a value set for one test cannot reach the next through the
     * JVM's system properties.
     */
    @After
    public void tearDown() {
        System.clearProperty("stub.wechat.installed");
    }

    static ListView list(Activity main, int id) {
        // The pull-to-refresh widget wraps the real ListView; rows, clicks and counts all go
        // through the wrapped one.
        return ((PullToRefreshListView) main.findViewById(id)).getRefreshableView();
    }

    /** Signs the demo user in; the home list is loaded. */
    static MainActivity home() {
        MainActivity main = Host.signIn("13800000000", "123456");
        assertTrue(Host.runUntil(() -> main.findViewById(R.id.product_list) != null));
        ListView list = list(main, R.id.product_list);
        // More than three children means the rows have been laid out, not just the list created.
        assertTrue(Host.runUntil(() -> list.getChildCount() > 3));
        return main;
    }

    static View row(ListView list, String title) {
        // Matching on the row's flattened text, with two leading spaces and a trailing newline,
        // keeps a title from matching a longer title that starts with it; only rows currently on
        // screen are searched.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Host.text(list.getChildAt(i)).contains("  " + title + "\n")) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Taps the row's buy button, then its increase button up to the count. */
    static void buy(MainActivity main, String title, int count) {
        // The row is found once and reused; a count of 1 taps only buy, and each further unit is
        // one increase tap.
        View row = row(list(main, R.id.product_list), title);
        row.findViewById(R.id.buy).performClick();
        for (int k = 1; k < count; k++) {
            row.findViewById(R.id.increase).performClick();
        }
    }

    /** The cart bar opens checkout; returns it once the cart data and delivery times arrived. */
    static SettlementActivity settle(MainActivity main) {
        main.findViewById(R.id.product_cart_layout).performClick();
        return loaded(Host.follow());
    }

    static SettlementActivity loaded(SettlementActivity s) {
        // Both loads must have answered before the screen is judged.
        assertTrue(Host.runUntil(() -> s.deliveryTimePicker.getAdapter() != null && s.config != null));
        return s;
    }

    static SettlementActivity checkout(Object... titleAndCount) {
        MainActivity main = home();
        for (int i = 0; i < titleAndCount.length; i += 2) {
            // Arguments come as title, count pairs; an odd number of arguments throws
            // ArrayIndexOutOfBoundsException.
            buy(main, (String) titleAndCount[i], (Integer) titleAndCount[i + 1]);
        }
        return settle(main);
    }

    static String screen(Activity a) {
        return Host.screen(a);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the time picker and taps the first slot of the first day. */
    static void pickSlot(SettlementActivity s) {
        s.findViewById(R.id.deliver_time_layout).performClick();
        ExpandableListView days = s.deliveryTimePicker.getContentView().findViewById(R.id.date_picker);
        Host.idle();
        // Idling after the open lets the day list fill; flat position 1 is taken as the first slot
        // under the first day, which chooseDeliveryTimeSlot checks against deliveryDays.
        days.performItemClick(days.getAdapter().getView(1, null, days), 1, 0);
        Host.idle();
    }

    /** Hands the finished screen's result to the screen that asked for it. */
    static void result(Activity from, Activity to) {
        // The toast and the screen text go into the failure message, so a screen that did not
        // finish shows what it was showing.
        assertTrue(toast() + "\n" + screen(from), from.isFinishing());
        // Robolectric matches the finished screen's starting intent to the request that opened it,
        // so the asker gets its result under the right request code.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        Host.idle();
    }

    /** voucher_layout, then a tap on the voucher with this title. */
    static SelectedVoucherActivity chooseVoucher(SettlementActivity s, String title) {
        s.findViewById(R.id.voucher_layout).performClick();
        SelectedVoucherActivity v = Host.follow();
        ListView vl = list(v, R.id.coupon_list);
        // Waits for the voucher list to fill before searching it.
        assertTrue(Host.runUntil(() -> vl.getChildCount() > 2));
        for (int i = 0; i < vl.getChildCount(); i++) {
            if (Host.text(vl.getChildAt(i)).contains(title)) {
                // Child index i becomes an adapter position by adding the first visible position.
                vl.performItemClick(vl.getChildAt(i), vl.getFirstVisiblePosition() + i, 0);
                Host.idle();
                return v;
            }
        }
        throw new AssertionError("no voucher " + title + " in " + screen(v));
    }

    /** Waits for the promotion lookup: the screen is disabled while it runs. */
    static void settled(SettlementActivity s) {
        assertTrue(Host.runUntil(() -> s.findViewById(R.id.total_settle).isEnabled()));
    }

    static void submit(SettlementActivity s) {
        // Old toasts are reset so that the wait below can end only on a toast from this submit or
        // on the screen finishing.
        ShadowToast.reset();
        s.findViewById(R.id.total_settle).performClick();
        assertTrue(Host.runUntil(() -> s.isFinishing() || toast() != null));
    }

    @Test
    public void openCheckoutShowsCartPromotionsAndFreight() {
        SettlementActivity s = checkout("红富士苹果", 3, "海南香蕉", 2);
        String screen = screen(s);
        // 3 × 12.8 = 38.4 and 2 × 6.5 = 13, so 51.4 qualifies for 满50减5 and the total is 46.4 with
        // no freight.
        assertTrue(screen, screen.contains("红富士苹果\n  单价：12.8\n  x3\n  38.4"));
        assertTrue(screen, screen.contains("海南香蕉\n  单价：6.5\n  x2\n  13"));
        assertTrue(screen, screen.contains("满50减5"));
        assertTrue(screen, screen.contains("鲜榨橙汁\n  5元"));
        assertTrue(screen, screen.contains("收货人：张三\n电话：13800000000\n配送地区：黄浦区\n街道地址：南京东路100号"));
        assertTrue(screen, screen.contains("优惠：-5.0元\n  运费：0.00元\n  共5份水果\n  总价：46.4元"));
        assertTrue(screen, screen.contains("送货上门\n  到店自提"));
        assertTrue(screen, screen.contains("请选择或输入代金券"));
    }

    // Rules: freight under the free threshold; group-buy and flash-sale carts
    @Test
    public void freightUnderThresholdAndNonNormalCarts() {
        MainActivity main = home();
        buy(main, "海南香蕉", 1);
        SettlementActivity s = settle(main);
        // One banana, 6.5, is under the free threshold: 6.5 + 5.0 freight = 11.5, and there is no
        // promotion row.
        assertEquals("运费：5.0元", text(s, R.id.expenses));
        assertEquals("总价：11.5元", text(s, R.id.total_price));
        assertEquals(View.GONE, s.findViewById(R.id.man_x_jian_y_layout).getVisibility());
        s.findViewById(R.id.back).performClick();

        // The group buy goes straight to checkout, bypassing the cart bar.
        row(list(main, R.id.product_list), "阳光玫瑰葡萄团购").findViewById(R.id.group_buy).performClick();
        SettlementActivity g = loaded(Host.follow());
        assertEquals("groupbuy", g.fruitType);
        // The map is kept so that the check after back sees what leaving checkout did to this same
        // cart.
        Map<Integer, ?> items = g.cart.getItems();
        assertEquals("[2001]", items.keySet().toString());
        assertEquals("不能使用代金券", text(g, R.id.voucher));
        assertEquals(View.GONE, g.findViewById(R.id.voucher_layout).getVisibility());
        assertEquals(View.GONE, g.findViewById(R.id.weixin_pay).getVisibility());
        assertEquals(View.GONE, g.findViewById(R.id.zhifubao_pay).getVisibility());
        assertEquals(View.GONE, g.findViewById(R.id.edit).getVisibility());
        assertEquals(View.GONE, g.findViewById(R.id.add_price_layout).getVisibility());
        // group buys are delivered from the day after tomorrow on (arrive_in 1)
        String firstDay = g.deliveryDays.get(0).getDeliver_name();
        assertTrue(firstDay, firstDay.startsWith("后天"));
        g.findViewById(R.id.back).performClick();
        assertTrue(g.isFinishing());
        assertTrue(items.isEmpty());

        main.findViewById(R.id.preferential_fruit).performClick();
        ListView specials = list(main, R.id.special_product_list);
        assertTrue(Host.runUntil(() -> specials.getChildCount() > 2));
        // A flash-sale grab opens checkout the same way, but unlike a group buy it keeps the
        // WeChat payment row.
        row(specials, "秒杀海南芒果").findViewById(R.id.rob).performClick();
        SettlementActivity f = loaded(Host.follow());
        assertEquals("special", f.fruitType);
        assertEquals("[3001]", f.cart.getItems().keySet().toString());
        assertEquals("不能使用代金券", text(f, R.id.voucher));
        assertEquals(View.VISIBLE, f.findViewById(R.id.weixin_pay).getVisibility());
        assertEquals("总价：6.9元", text(f, R.id.total_price));
    }

    @Test
    public void adjustCartAtCheckout() {
        SettlementActivity s = checkout("红富士苹果", 3, "海南香蕉", 2);
        assertEquals(View.VISIBLE, s.findViewById(R.id.edit).getVisibility());
        s.findViewById(R.id.edit).performClick();
        assertEquals("完成", text(s, R.id.edit));
        // Keyed by product id, each row holds its own add, decrease and delete views.
        Map<Integer, View> rows = rows(s);
        rows.get(1001).findViewById(R.id.add).performClick();
        // 4 × 12.8 + 13 = 64.2, less 5 is 59.2, and the count goes to 6.
        Host.runUntil(() -> text(s, R.id.total_price).equals("总价：59.2元"));
        assertEquals("4", ((TextView) rows.get(1001).findViewById(R.id.count)).getText().toString());
        assertEquals("共6份水果", text(s, R.id.total));
        rows.get(1002).findViewById(R.id.delete).performClick();
        // the fee is judged after the promotion here: 51.2 - 5 is under 49
        Host.runUntil(() -> text(s, R.id.total_price).equals("总价：51.2元"));
        assertEquals("[1001]", s.cart.getItems().keySet().toString());
        assertEquals("共4份水果", text(s, R.id.total));
        assertEquals("优惠：-5.0元", text(s, R.id.youhui_price));
        assertEquals("运费：5.0元", text(s, R.id.expenses));
        // Each decrease starts a lookup, so the next one waits for the settle button to be enabled
        // again; three of them take the apples from 4 to 1.
        for (int i = 0; i < 3; i++) {
            rows.get(1001).findViewById(R.id.decrease).performClick();
            settled(s);
        }
        // 12.8 is under 49: the fee comes back and the promotion is gone
        assertEquals("运费：5.0元", text(s, R.id.expenses));
        assertEquals("总价：17.8元", text(s, R.id.total_price));
        assertEquals(View.GONE, s.findViewById(R.id.man_x_jian_y_layout).getVisibility());
        // Decreasing the last piece asks first; confirming finishes checkout with an empty cart.
        rows.get(1001).findViewById(R.id.decrease).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否删除最后一份水果，点击确定将回到首页", shadowOf(d).getMessage().toString());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertTrue(s.isFinishing());
        assertTrue(s.cart.getItems().isEmpty());
    }

    // Rules: purchase limit, stock, the promotion lookup failing
    @Test
    public void cartLimitsAtCheckout() {
        // The product rows are edited before checkout(), so the loaded cart carries a limit of 2
        // on 1001 and a stock of 1 on 1002.
        Row apple = State(server, "1001");
        apple.put("restriction", 2);
        State(server, "1002").put("kucun", 1);
        SettlementActivity s = checkout("红富士苹果", 2, "海南香蕉", 1);
        s.findViewById(R.id.edit).performClick();
        Map<Integer, View> rows = rows(s);
        rows.get(1001).findViewById(R.id.add).performClick();
        assertEquals("红富士苹果产品限量购买,不能再多了", toast());
        settled(s);
        rows.get(1002).findViewById(R.id.add).performClick();
        assertEquals("亲，已经没有库存了", toast());
        settled(s);
        assertEquals("共3份水果", text(s, R.id.total));
        assertEquals("2", ((TextView) rows.get(1001).findViewById(R.id.count)).getText().toString());
        // With the server stopped, the lookup after this decrease fails: it toasts, the settle
        // button comes back, and the banana is still out of the local cart.
        server.stop();
        rows.get(1002).findViewById(R.id.decrease).performClick();
        Host.runUntil(() -> "亲，网络出错了".equals(toast()));
        assertEquals("亲，网络出错了", toast());
        assertTrue(s.findViewById(R.id.total_settle).isEnabled());
        assertEquals("[1001]", s.cart.getItems().keySet().toString());
    }

    @Test
    public void homeDeliveryOrStorePickup() {
        SettlementActivity s = checkout("海南香蕉", 2);
        assertEquals("运费：5.0元", text(s, R.id.expenses));
        pickSlot(s);
        // After a slot is picked, switching to pickup hides the address, shows the phone field and
        // the store, and drops the 5.0 freight: 2 × 6.5 = 13.0.
        s.findViewById(R.id.ziti).performClick();
        assertEquals("自提时间：", text(s, R.id.time_label));
        assertEquals(View.GONE, s.findViewById(R.id.receiving_info_layout).getVisibility());
        assertEquals(View.VISIBLE, s.findViewById(R.id.ziti_phone_layout).getVisibility());
        assertEquals("上海市黄浦区人民大道100号", text(s, R.id.ziti_address));
        assertEquals("电话：021-63000001", text(s, R.id.bingo_phone));
        assertEquals("总价：13.0元", text(s, R.id.total_price));
        s.findViewById(R.id.ziti_address_layout).performClick();
        assertTrue(s.zitiPopup.isShowing());
        s.zitiPopup.dismiss();
        // The first submit is refused for the empty phone; the second goes through.
        submit(s);
        assertEquals("亲，请先填写联系电话", toast());
        ((TextView) s.findViewById(R.id.ziti_phone)).setText("13812345678");
        submit(s);
        Row order = server.state.orders.get(server.state.orders.size() - 1);
        assertEquals(2, order.i("send_type"));
        assertEquals("13812345678", order.s("tel"));
        assertEquals("上海市黄浦区人民大道100号", order.s("addr1"));
        assertEquals("0", order.s("delivery_fee"));
        assertEquals(s.deliveryTime.getReciveTime(), order.s("reciveTime"));
        Activity done = Host.follow();
        assertTrue(screen(done), screen(done).contains("请您尽快到上海市黄浦区人民大道100号收取水果,请保持13812345678电话畅通!"));
    }

    @Test
    public void chooseDeliveryAddress() {
        // A second, non-default address in area 102 gives the chooser two rows.
        server.state.addresses.add(new Row("id", "2", "user_id", "1", "delivery_area_id", "102", "user_name", "李四",
                "user_tel", "13700000000", "address", "南京西路1号", "tag", "公司", "is_default", "0", "create_time", "1"));
        SettlementActivity s = checkout("红富士苹果", 3, "海南香蕉", 2);
        assertTrue(screen(s).contains("配送地区：黄浦区"));
        s.findViewById(R.id.receiving_info_layout).performClick();
        DeliveryAddressListActivity list = Host.follow();
        ListView rows = list.findViewById(R.id.address_list);
        Host.runUntil(() -> rows.getChildCount() == 2);
        View li = row(rows, "李四");
        // Picking a row finishes the list screen, and its result is then handed to checkout.
        rows.performItemClick(li, rows.indexOfChild(li), 0);
        Host.runUntil(list::isFinishing);
        result(list, s);
        String screen = screen(s);
        assertTrue(screen, screen.contains("收货人：李四\n电话：13700000000\n配送地区：静安区\n街道地址：南京西路1号"));
        // This area charges 8.0 even above the threshold: 46.4 + 8.0 = 54.4. The default flag also
        // moves to the chosen address on the server.
        assertEquals("运费：8.0元", text(s, R.id.expenses));
        assertEquals("总价：54.4元", text(s, R.id.total_price));
        assertEquals("1", server.state.addresses.get(1).s("is_default"));
        assertEquals("0", server.state.addresses.get(0).s("is_default"));
    }

    @Test
    public void chooseDeliveryTimeSlot() {
        SettlementActivity s = checkout("海南香蕉", 1);
        // Submitting before a slot is chosen is refused with a toast.
        submit(s);
        assertEquals("亲，请先选择收货时间", toast());
        assertTrue(s.deliveryDays.size() > 1);
        pickSlot(s);
        String slot = s.deliveryDays.get(0).getDeliver_time().get(0).getReciveTime();
        assertEquals(slot, text(s, R.id.deliver_time));
        assertEquals(slot, s.deliveryTime.getReciveTime());
        assertFalse(s.deliveryTimePicker.isShowing());
    }

    // Error: no times loaded (the server cannot be reached)
    @Test
    public void noDeliveryTimesLoaded() {
        MainActivity main = home();
        buy(main, "海南香蕉", 1);
        // The server is stopped after the buy, so sign-in and home have already loaded while both
        // checkout loads fail.
        server.stop();
        int toasts = ShadowToast.shownToastCount();
        main.findViewById(R.id.product_cart_layout).performClick();
        SettlementActivity s = Host.follow();
        // both loads fail, the cart's and the delivery times': none may still be in flight when the test ends
        assertTrue(Host.runUntil(() -> ShadowToast.shownToastCount() == toasts + 2));
        // With no days loaded, the time row toasts and the picker stays closed.
        s.findViewById(R.id.deliver_time_layout).performClick();
        assertEquals("亲，对不起，暂时没有时间可以选择", toast());
        assertFalse(s.deliveryTimePicker.isShowing());
    }

    @Test
    public void applyVoucherOrTurnVouchersOff() {
        SettlementActivity s = checkout("红富士苹果", 4, "海南香蕉", 2);
        // Four apples make 64.2; the voucher's 10 plus the promotion's 5 gives -15.0, for a total
        // of 49.2.
        SelectedVoucherActivity v = chooseVoucher(s, "满50减10代金券");
        result(v, s);
        assertEquals("減免10元（代金券）", text(s, R.id.voucher));
        assertEquals("1", s.voucherId);
        assertEquals("优惠：-15.0元", text(s, R.id.youhui_price));
        assertEquals("总价：49.2元", text(s, R.id.total_price));
        // Turning vouchers off clears the voucher id, restores 59.2 and disables the voucher row.
        s.findViewById(R.id.switch_group).performClick();
        assertEquals("不用代金券", text(s, R.id.voucher));
        assertEquals("", s.voucherId);
        assertEquals("优惠：-5.0元", text(s, R.id.youhui_price));
        assertEquals("总价：59.2元", text(s, R.id.total_price));
        assertFalse(s.findViewById(R.id.voucher_layout).isEnabled());
    }

    // Rules: the voucher's minimum spend, checked on choosing and after the cart changes
    @Test
    public void voucherMinimumSpend() {
        SettlementActivity s = checkout("红富士苹果", 4, "海南香蕉", 2);
        result(chooseVoucher(s, "满50减10代金券"), s);
        // the minimum counts after the promotion: 51.2 - 5 is under 50
        s.findViewById(R.id.edit).performClick();
        // Removing the banana leaves 51.2. The voucher is dropped with a dialog, and confirming it
        // reopens the chooser with 46.2 as the total to check against.
        rows(s).get(1002).findViewById(R.id.delete).performClick();
        settled(s);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请重新选择优惠券", shadowOf(d).getMessage().toString());
        assertEquals("", s.voucherId);
        assertEquals("请选择或输入代金券", text(s, R.id.voucher));
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
        SelectedVoucherActivity v = Host.follow();
        assertEquals(46.2f, v.totalPrice, 0.001f);
        ListView vl = list(v, R.id.coupon_list);
        assertTrue(Host.runUntil(() -> vl.getChildCount() > 2));
        View row = row(vl, "满50减10代金券");
        vl.performItemClick(row, vl.getFirstVisiblePosition() + vl.indexOfChild(row), 0);
        // The chooser itself refuses a voucher under its minimum and stays open.
        assertEquals("亲，您的消费金额不满50哦", toast());
        assertFalse(v.isFinishing());
    }

    @Test
    public void redeemGiftVoucherCode() {
        SettlementActivity s = checkout("红富士苹果", 3, "海南香蕉", 2);
        s.findViewById(R.id.voucher_layout).performClick();
        SelectedVoucherActivity v = Host.follow();
        v.findViewById(R.id.present).performClick();
        Host.idle();
        TextView code = v.findViewById(R.id.present_code);
        // An empty code is refused with a toast; a code the server does not know comes back as a
        // toast and the chooser stays open.
        v.saveButton.performClick();
        assertEquals("请输入礼品券码", toast());
        code.setText("NOPE1");
        v.saveButton.performClick();
        Host.runUntil(() -> "礼品券兑换码不存在".equals(toast()));
        assertEquals("礼品券兑换码不存在", toast());
        assertFalse(v.isFinishing());
        code.setText("GIFT2026");
        v.saveButton.performClick();
        Host.runUntil(v::isFinishing);
        result(v, s);
        // A gift voucher of 20 plus the 5 promotion: 51.4 - 25 = 26.4. Checkout keeps the code,
        // not an id.
        assertEquals("减免20元（礼品券）", text(s, R.id.voucher));
        assertEquals("GIFT2026", s.voucherCode);
        assertEquals("优惠：-25.0元", text(s, R.id.youhui_price));
        assertEquals("总价：26.4元", text(s, R.id.total_price));
    }

    // The add-on offer and its minimum
    @Test
    public void pickAddOnOffer() {
        // A second add-on product is put into the promotion's product list, so the offer list has
        // two rows.
        server.state.products.add(new Row("id", "5002", "kind", "addon", "title", "鲜榨苹果汁", "price", 18, "add_price", "8",
                "danwei", "瓶", "kucun", 100));
        ((Row) server.state.promotions.get("add_price")).list("products").add("5002");
        SettlementActivity s = checkout("红富士苹果", 3);
        ListView offers = s.findViewById(R.id.add_price_list);
        Host.idle();
        // Position 1 is tapped before position 0, and the later tap's 5001 is the choice kept.
        offers.performItemClick(offers.getChildAt(1), 1, 1);
        offers.performItemClick(offers.getChildAt(0), 0, 0);
        assertEquals("5001", s.addPriceId);
        assertEquals("总价：48.4元", text(s, R.id.total_price));
        s.findViewById(R.id.edit).performClick();
        for (int i = 0; i < 2; i++) {
            rows(s).get(1001).findViewById(R.id.decrease).performClick();
            settled(s);
        }
        assertEquals("", s.addPriceId);
        assertEquals("总价：17.8元", text(s, R.id.total_price));
        // Below the offer's 30.0 minimum, a tap only toasts.
        offers.performItemClick(offers.getChildAt(0), 0, 0);
        assertEquals("亲，够满30.0元，才能享受加价格优惠哦！", toast());
        assertEquals("", s.addPriceId);
    }

    @Test
    public void addOnOfferWithNoProductsTakesNoRoom() {
        ((Row) server.state.promotions.get("add_price")).list("products").clear();
        SettlementActivity s = checkout("红富士苹果", 3);
        assertEquals(View.VISIBLE, s.findViewById(R.id.add_price_layout).getVisibility());
        assertEquals(0, s.findViewById(R.id.add_price_list).getLayoutParams().height);
    }

    static Map<Integer, View> rows(SettlementActivity s) {
        // Keyed by product id, as the tests look rows up with 1001 and 1002.
        return ((com.evberix.mobile.user.widget.ProductListView) s.findViewById(R.id.product_list)).getItemViews();
    }

    /**
     * Same lookup as HomeCatalogueJobsTest.product; an unknown id fails the test with that id.
     */
    static Row State(ApiStandIn server, String productId) {
        for (Row p : server.state.products) {
            if (p.is("id", productId)) {
                return p;
            }
        }
        throw new AssertionError(productId);
    }
}
