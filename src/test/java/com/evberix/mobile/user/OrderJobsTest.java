/*
 * Tests the user's orders reached from the main screen's drawer: the open and received tabs, the
 * status label and buttons each order state gets, editing, cancelling, paying later and deleting.
 * Orders are created over HTTP by place, which posts the form the app's order_submit sends, and
 * tests then rewrite fields through server.state before opening the list, so the list shows states
 * the app itself never made. up() signs in before each test and down() clears the WeChat property
 * that one test sets. row() scans only the list's laid-out children, which the tall h2000dp screen
 * gives room for; the other helpers read a row's status and buttons by id, with "-" for a button
 * that is not shown.
 */
package com.evberix.mobile.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.evberix.mobile.user.bean.OrderDraft;
import com.evberix.mobile.user.util.FileUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.Row;

/** The user's orders, reached through the drawer, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrderJobsTest extends StandInTest {
    /**
     * The main screen after sign-in, made anew by up() for each test.
     */
    MainActivity main;

    @Before
    public void up() throws Exception {
        main = Host.signIn("13800000000", "123456");
    }

    @After
    public void down() {
        System.clearProperty("stub.wechat.installed");
    }

    /** Places an order for the demo user as the app's order_submit does; returns its order no. */
    static String place(String payType, String sendType, String buycar) throws Exception {
        // buycar lists items as "id,name,quantity,price" joined by "|"; addr3, reciveTime and
        // buycar are URL-encoded because they hold spaces, colons, commas or pipes.
        String body = "user_id=1&realname=张三&tel=13800000000&addr2=黄浦区&addr3=" + URLEncoder.encode("南京东路1号", "UTF-8")
                + "&reciveTime=" + URLEncoder.encode("明天 10:00-12:00", "UTF-8") + "&pay_type=" + payType + "&send_type="
                + sendType + "&buycar=" + URLEncoder.encode(buycar, "UTF-8");
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1/v/mobile_v3/Api/Order/order_submit").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // The regex keeps the digits after "orderno"; if the reply has none, replaceAll changes
        // nothing and the whole reply comes back.
        String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return reply.replaceAll(".*\"orderno\":\"(\\d+)\".*", "$1");
    }

    /** Drawer item 2 (我的订单) as the user taps it; waits for the open orders. */
    static void openOrders(MainActivity main, String expect) {
        // Position and id 2 is the orders item; waitFor then fails the test unless the expected
        // text shows within ten seconds.
        ListView menu = (ListView) main.findViewById(R.id.menu_list);
        menu.performItemClick(menu.getChildAt(2), 2, 2);
        waitFor(main, expect);
    }

    static void waitFor(Activity a, String text) {
        // The failure message carries the whole screen dump, so a missing text can be seen against
        // what was shown.
        assertTrue(text + " in\n" + Host.screen(a), Host.runUntil(() -> Host.screen(a).contains(text)));
    }

    static ListView list(Activity a, int id) {
        // The pull-to-refresh widget wraps a plain ListView; rows and headers are read from that
        // inner list.
        return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
    }

    /** The row of the list showing this order no. */
    static View row(ListView list, String orderNo) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView no = list.getChildAt(i).findViewById(R.id.order_no);
            if (no != null && no.getText().toString().endsWith(orderNo)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + orderNo);
    }

    /** Rows below the pull header. */
    static int count(ListView l) {
        // The adapter count includes the pull header: two orders plus one header give a count of
        // 3, and this returns 2.
        return l.getAdapter().getCount() - l.getHeaderViewsCount();
    }

    static String text(View row, int id) {
        View v = row.findViewById(id);
        // isShown is false when the view or any parent is hidden, and such a view reads as "-".
        return v.isShown() ? ((TextView) v).getText().toString() : "-";
    }

    /** Status label, then the visible buttons of an open order's row. */
    static String open(ListView list, String orderNo) {
        // Gives for example "未付款|修改订单|去付款|-": the status, then buttons 1, 2 and 4, with "-" for a
        // hidden one.
        View r = row(list, orderNo);
        return text(r, R.id.order_status) + "|" + text(r, R.id.order_operation1) + "|" + text(r, R.id.order_operation2) + "|"
                + text(r, R.id.order_operation4);
    }

    void refresh(int id) {
        PullToRefreshListView pull = main.findViewById(id);
        // Starts a refresh without scrolling to the header, then waits until the widget's first
        // child is gone again.
        pull.setRefreshing(false);
        assertTrue(Host.runUntil(() -> pull.getChildAt(0).getVisibility() == View.GONE));
    }

    void click(View row, int id) {
        // Clears earlier start requests so a following getNextStartedActivity or follow sees only
        // what this click started.
        shadowOf(Host.app()).clearNextStartedActivities();
        row.findViewById(id).performClick();
        Host.idle();
    }

    @Test
    public void viewMyOrders() throws Exception {
        // pay_type 1 and 2 are the online types (payLaterOnline pays 2 through Alipay and 1
        // through WeChat) and 0 is cash; four advances move the third order to the received tab.
        String unpaid = place("1", "1", "1001,苹果,2,12.8|1002,香蕉,1,6.5");
        String cash = place("0", "1", "1002,香蕉,3,6.5");
        String delivered = place("0", "1", "1001,苹果,1,12.8");
        for (int i = 0; i < 4; i++) server.state.advanceOrder(delivered);
        // "1001" is an order the server already holds for this user; marking it appraised makes
        // its status read as appraised.
        server.state.order("1001").put("is_appraise", "1");
        openOrders(main, unpaid);
        ListView opened = list(main, R.id.un_receive_order_list);
        assertEquals("未付款|修改订单|去付款|-", open(opened, unpaid));
        assertEquals("正在处理|修改订单|取消订单|-", open(opened, cash));
        // Only the two new undelivered orders are open; the advanced one and "1001" sit in the
        // received tab.
        assertEquals(2, count(opened));
        main.findViewById(R.id.receive).performClick();
        ListView received = list(main, R.id.receive_order_list);
        waitFor(main, delivered);
        View fresh = row(received, delivered), seeded = row(received, "1001");
        // An order not yet appraised shows an enabled appraise label, while the appraised one is
        // disabled.
        assertEquals("评价", text(fresh, R.id.order_status));
        assertTrue(fresh.findViewById(R.id.order_status).isEnabled());
        assertEquals("已评价", text(seeded, R.id.order_status));
        assertFalse(seeded.findViewById(R.id.order_status).isEnabled());
        assertEquals("退货换货", text(seeded, R.id.order_operation));
        assertEquals("总计：37.1元", text(seeded, R.id.total));
        click(seeded, R.id.call);
        // Tapping call on a received order starts no activity here.
        assertNull(shadowOf(Host.app()).getNextStartedActivity());
    }

    @Test
    public void openOrderLabelsPerState() throws Exception {
        String[] no = new String[7];
        // Seven identical orders, each then rewritten to one state; with() takes field and value
        // pairs, and the refund states are given as integers.
        for (int i = 0; i < no.length; i++) no[i] = place("1", "1", "1002,香蕉,1,6.5");
        server.state.order(no[0]).with("opstatus", "1", "pay_type", "0");
        server.state.order(no[1]).with("opstatus", "3", "pay_type", "0");
        server.state.order(no[2]).with("opstatus", "-1", "pay_type", "0");
        server.state.order(no[3]).with("opstatus", "-1", "pay_status", "1", "refund_status", 0);
        server.state.order(no[4]).with("opstatus", "-1", "pay_status", "1", "refund_status", 3);
        server.state.order(no[5]).with("opstatus", "-1", "pay_status", "1", "refund_status", 2);
        server.state.order(no[6]).with("opstatus", "0", "pay_status", "1");
        openOrders(main, no[0]);
        ListView l = list(main, R.id.un_receive_order_list);
        assertEquals("正在派送|修改订单|取消订单|-", open(l, no[0]));
        // The delivery block is checked only for the order that is out for delivery.
        assertTrue(row(l, no[0]).findViewById(R.id.delivery_layout).isShown());
        assertEquals("团购等待发货|修改订单|取消订单|-", open(l, no[1]));
        assertEquals("订单已取消|-|-|删除订单", open(l, no[2]));
        assertEquals("退款失败|-|-|-", open(l, no[3]));
        assertEquals("已退款|-|-|-", open(l, no[4]));
        assertEquals("退款中|-|-|-", open(l, no[5]));
        assertEquals("正在处理|修改订单|取消订单|-", open(l, no[6]));
    }

    @Test
    public void modifyOpenOrder() throws Exception {
        String no = place("0", "1", "1001,苹果,1,12.8|1002,香蕉,1,6.5");
        place("0", "1", "1002,香蕉,1,6.5");
        openOrders(main, no);
        // Button 1 opens the edit screen; its cancel button is hidden for this cash order but
        // shown for the unpaid and pickup ones below.
        click(row(list(main, R.id.un_receive_order_list), no), R.id.order_operation1);
        ModifyOrderAddressActivity edit = Host.follow();
        // Both the area list and the time slots come from the server, so the test waits until both
        // have arrived.
        assertTrue(Host.runUntil(() -> edit.areaPopup.getAddresses() != null && edit.timePopup.getAdapter() != null));
        assertEquals(View.GONE, edit.findViewById(R.id.cancel).getVisibility());
        ((TextView) edit.findViewById(R.id.receive_name)).setText("李四");
        ((TextView) edit.findViewById(R.id.receive_phone)).setText("13811112222");
        ((TextView) edit.findViewById(R.id.receive_street)).setText("");
        // An empty street is refused with a toast before any request is sent.
        edit.findViewById(R.id.confirm).performClick();
        assertEquals("请填写有效收货街道地址", ShadowToast.getTextOfLatestToast());
        ((TextView) edit.findViewById(R.id.receive_street)).setText("南京西路2号");
        ((TextView) edit.findViewById(R.id.receive_mark)).setText("放门口");
        edit.findViewById(R.id.selected_area_layout).performClick();
        ListView areas = edit.areaPopup.getContentView().findViewById(R.id.address_list);
        assertEquals(2, areas.getAdapter().getCount());
        // A null view is enough; position 1 picks the second of the two areas.
        areas.performItemClick(null, 1, 1);
        assertEquals("人民广场店静安区", ((TextView) edit.findViewById(R.id.receive_area)).getText().toString());
        edit.findViewById(R.id.time_layout).performClick();
        android.widget.ExpandableListView days = edit.timePopup.getContentView().findViewById(R.id.date_picker);
        String slot = edit.timePopup.getAdapter().getDays().get(0).getDeliver_time().get(0).getReciveTime();
        // Flat position 1 is the first slot of day 0 when that day is expanded, which is what the
        // expected slot assumes.
        days.performItemClick(days.getChildAt(1), 1, days.getItemIdAtPosition(1));
        assertEquals(slot, ((TextView) edit.findViewById(R.id.time)).getText().toString());
        edit.findViewById(R.id.confirm).performClick();
        // The screen finishes only after the server accepts the change.
        assertTrue(Host.runUntil(edit::isFinishing));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        Row o = server.state.order(no);
        // All six edited fields must reach the server's copy of the order.
        assertEquals("李四|13811112222|静安区|南京西路2号|放门口|" + slot, o.s("realname") + "|" + o.s("tel") + "|" + o.s("addr2") + "|"
                + o.s("addr3") + "|" + o.s("remark") + "|" + o.s("reciveTime"));
    }

    @Test
    public void modifyOrderChecksAndPickup() throws Exception {
        // send_type 2 is pickup; two advances put the second order on its way, where the server
        // refuses edits.
        String pickup = place("1", "2", "1002,香蕉,1,6.5");
        String shipped = place("0", "1", "1002,香蕉,1,6.5");
        server.state.advanceOrder(shipped);
        server.state.advanceOrder(shipped);
        openOrders(main, pickup);
        click(row(list(main, R.id.un_receive_order_list), pickup), R.id.order_operation1);
        ModifyOrderAddressActivity edit = Host.follow();
        // For pickup the name and area rows are hidden and the time label reads as a pickup time.
        assertFalse(edit.findViewById(R.id.name_layout).isShown());
        assertFalse(edit.findViewById(R.id.selected_area_layout).isShown());
        assertEquals("自提时间：", ((TextView) edit.findViewById(R.id.time_label)).getText().toString());
        assertTrue(edit.findViewById(R.id.cancel).isShown());
        ((TextView) edit.findViewById(R.id.receive_phone)).setText("");
        edit.findViewById(R.id.confirm).performClick();
        assertEquals("请输入收货人电话", ShadowToast.getTextOfLatestToast());
        ((TextView) edit.findViewById(R.id.receive_phone)).setText("13833334444");
        edit.findViewById(R.id.time_layout).performClick();
        android.widget.ExpandableListView days = edit.timePopup.getContentView().findViewById(R.id.date_picker);
        days.performItemClick(days.getChildAt(1), 1, days.getItemIdAtPosition(1));
        String slot = ((TextView) edit.findViewById(R.id.time)).getText().toString();
        assertTrue(slot, slot.endsWith("自取"));
        edit.findViewById(R.id.confirm).performClick();
        assertTrue(Host.runUntil(edit::isFinishing));
        // The new phone and slot are saved and the order stays pickup.
        assertEquals("13833334444|" + slot + "|2", server.state.order(pickup).s("tel") + "|" + server.state.order(pickup).s("reciveTime")
                + "|" + server.state.order(pickup).s("send_type"));
        click(row(list(main, R.id.un_receive_order_list), shipped), R.id.order_operation1);
        ModifyOrderAddressActivity late = Host.follow();
        ((TextView) late.findViewById(R.id.receive_name)).setText("");
        late.findViewById(R.id.confirm).performClick();
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) late.findViewById(R.id.receive_name)).setText("王五");
        ((TextView) late.findViewById(R.id.time)).setText("");
        late.findViewById(R.id.confirm).performClick();
        assertEquals("请选择收货时间", ShadowToast.getTextOfLatestToast());
        ((TextView) late.findViewById(R.id.time)).setText("明天 10:00-12:00");
        late.findViewById(R.id.confirm).performClick();
        // The server refuses the edit, so the screen stays open and the name is unchanged.
        assertTrue(Host.runUntil(() -> "修改失败".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(late.isFinishing());
        assertEquals("张三", server.state.order(shipped).s("realname"));
    }

    @Test
    public void cancelOrder() throws Exception {
        String no = place("0", "1", "1001,苹果,2,12.8");
        String other = place("0", "1", "1002,香蕉,1,6.5");
        // Stock of item 1001 is read before cancelling; cancelling the order for two apples must
        // raise it by two.
        int stock = server.state.products.stream().filter(p -> p.is("id", "1001")).findFirst().get().i("kucun");
        openOrders(main, no);
        click(row(list(main, R.id.un_receive_order_list), no), R.id.order_operation2);
        // The cancel button first asks for confirmation in a dialog.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.confirm_btn).performClick();
        assertTrue(Host.runUntil(() -> "成功".equals(ShadowToast.getTextOfLatestToast())));
        waitFor(main, "订单已取消");
        assertEquals("订单已取消", text(row(list(main, R.id.un_receive_order_list), no), R.id.order_status));
        // Cancelling one order leaves the other order's status as it was.
        assertEquals("正在处理", text(row(list(main, R.id.un_receive_order_list), other), R.id.order_status));
        assertEquals("-1", server.state.order(no).s("opstatus"));
        assertEquals(stock + 2, server.state.products.stream().filter(p -> p.is("id", "1001")).findFirst().get().i("kucun"));
    }

    @Test
    public void cancelRefusedAndFromModifyScreen() throws Exception {
        String onWay = place("0", "1", "1002,香蕉,1,6.5");
        String unpaid = place("2", "1", "1002,香蕉,2,6.5");
        // Two advances put this order on its way (opstatus "1"); declining the dialog sends
        // nothing, and confirming gets a failure toast with the order unchanged.
        for (int i = 0; i < 2; i++) server.state.advanceOrder(onWay);
        openOrders(main, onWay);
        click(row(list(main, R.id.un_receive_order_list), onWay), R.id.order_operation2);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
        assertEquals("1", server.state.order(onWay).s("opstatus"));
        click(row(list(main, R.id.un_receive_order_list), onWay), R.id.order_operation2);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        assertTrue(Host.runUntil(() -> "失败".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("1", server.state.order(onWay).s("opstatus"));
        // The screen's layout is enabled again after the failed request.
        assertTrue(main.findViewById(R.id.llWholeLayout).isEnabled());
        // An unpaid order's edit screen shows cancel; cancelling there finishes that screen.
        click(row(list(main, R.id.un_receive_order_list), unpaid), R.id.order_operation1);
        ModifyOrderAddressActivity edit = Host.follow();
        edit.findViewById(R.id.cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        assertTrue(Host.runUntil(edit::isFinishing));
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertEquals("-1", server.state.order(unpaid).s("opstatus"));
    }

    @Test
    public void payLaterCashOnDelivery() throws Exception {
        String no = place("1", "1", "1001,苹果,1,12.8");
        String other = place("2", "1", "1002,香蕉,1,6.5");
        openOrders(main, no);
        click(row(list(main, R.id.un_receive_order_list), no), R.id.order_operation2);
        // Dialog item 1 switches the order to cash on delivery; item 0, in the next test, pays
        // online.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertTrue(Host.runUntil(() -> "成功".equals(ShadowToast.getTextOfLatestToast())));
        waitFor(main, "正在处理");
        assertEquals("正在处理|修改订单|取消订单|-", open(list(main, R.id.un_receive_order_list), no));
        assertEquals("未付款|修改订单|去付款|-", open(list(main, R.id.un_receive_order_list), other));
        assertEquals("0", server.state.order(no).s("pay_type"));
        assertEquals("0", server.state.order(no).s("pay_status"));
    }

    @Test
    public void payLaterOnline() throws Exception {
        String ali = place("2", "1", "1001,苹果,1,12.8");
        String wx = place("1", "1", "1002,香蕉,2,6.5");
        openOrders(main, ali);
        click(row(list(main, R.id.un_receive_order_list), ali), R.id.order_operation2);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent pay = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(ALiPayActivity.class.getName(), pay.getComponent().getClassName());
        // The Alipay screen gets the order's server id and the user id; before starting it the app
        // saves the order, with jump 2, under "successorder".
        assertEquals(server.state.order(ali).s("id"), pay.getStringExtra("order_id"));
        assertEquals("1", pay.getStringExtra("user_id"));
        OrderDraft draft = (OrderDraft) FileUtils.readObject(main, "successorder");
        assertEquals(ali, draft.getOrderno());
        assertEquals(2, draft.getJump());

        // With this property "false" the test expects the not-installed toast and no payment.
        System.setProperty("stub.wechat.installed", "false");
        click(row(list(main, R.id.un_receive_order_list), wx), R.id.order_operation2);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("亲，您还没有安装微信App，赶紧安装先！", ShadowToast.getTextOfLatestToast());
        System.clearProperty("stub.wechat.installed");

        click(row(list(main, R.id.un_receive_order_list), wx), R.id.order_operation2);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // With no result code set, the payment is expected to come back cancelled: the result
        // screen shows a cancel toast and finishes, while the server has stored a prepay id and
        // the order stays unpaid.
        assertTrue(Host.runUntil(() -> shadowOf(Host.app()).peekNextStartedActivity() != null));
        Activity result = Host.follow();
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(result.isFinishing());
        assertNotNull(server.state.order(wx).get("prepayid"));
        assertEquals("0", server.state.order(wx).s("pay_status"));

        // Code 0 is success in WeChat's response codes, so the next payment succeeds.
        WXAPIFactory.setNextPayErrCode(0);
        click(row(list(main, R.id.un_receive_order_list), wx), R.id.order_operation2);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertTrue(Host.runUntil(() -> shadowOf(Host.app()).peekNextStartedActivity() != null));
        // The order is marked paid before the result screen starts, so it loads a paid order.
        server.state.markPaid(wx);
        Activity paid = Host.follow();
        waitFor(paid, wx);
        assertEquals("我们将在明天 10:00-12:00将水果送达黄浦区南京东路1号张三的手中，请保持13800000000电话畅通!",
                ((TextView) paid.findViewById(R.id.info)).getText().toString());
        // Pulling to refresh the open list must still show an order in the processing state.
        refresh(R.id.un_receive_order_list);
        waitFor(main, "正在处理");
    }

    @Test
    public void removeCancelledOrder() throws Exception {
        String gone = place("0", "1", "1002,香蕉,1,6.5");
        String kept = place("0", "1", "1001,苹果,1,12.8");
        server.state.order(gone).put("opstatus", "-1");
        openOrders(main, gone);
        click(row(list(main, R.id.un_receive_order_list), gone), R.id.order_operation4);
        // A progress dialog shows while the delete request runs.
        assertEquals("请稍后...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        assertTrue(Host.runUntil(() -> "成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Host.runUntil(() -> !Host.screen(main).contains(gone)));
        assertEquals(1, count(list(main, R.id.un_receive_order_list)));
        assertEquals("正在处理", text(row(list(main, R.id.un_receive_order_list), kept), R.id.order_status));
        // Deleting only hides the order on the server; its record stays.
        assertEquals(Boolean.TRUE, server.state.order(gone).get("hidden"));
    }
}
