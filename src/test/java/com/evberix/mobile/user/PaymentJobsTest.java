/*
 * Drives checkout through payment and the result page in Robolectric, then reads the server's
 * recorded orders to check what the app sent. placeOrder builds a fixed cart through
 * CheckoutJobsTest's helpers, submits it and follows whichever screen the app starts, so the
 * payment tests begin on the confirm page or, for cash on delivery, on the result page. lastOrder
 * and assertOpensOrders are the shared checks: the newest recorded order, and that the next
 * started screen is the main screen at its orders position. WeChat's install flag and pay result
 * are process-wide settings, and tearDown resets them after each test.
 */
package com.evberix.mobile.user;

import static com.evberix.mobile.user.CheckoutJobsTest.checkout;
import static com.evberix.mobile.user.CheckoutJobsTest.pickSlot;
import static com.evberix.mobile.user.CheckoutJobsTest.screen;
import static com.evberix.mobile.user.CheckoutJobsTest.submit;
import static com.evberix.mobile.user.CheckoutJobsTest.text;
import static com.evberix.mobile.user.Host.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import com.evberix.mobile.user.bean.OrderDraft;
import com.evberix.mobile.user.support.BeanCache;
import com.evberix.mobile.user.util.FileUtils;
import com.evberix.mobile.user.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import standin.Row;

/** Placing the order, confirming and paying it, the result page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class PaymentJobsTest extends StandInTest {

    @After
    public void tearDown() {
        // Cleared so that a test marking WeChat as missing does not carry that into the next test.
        System.clearProperty("stub.wechat.installed");
        // Set back to -2 after every test. The first attempt in payWithWeChat sets no code and
        // expects the cancelled-payment toast.
        WXAPIFactory.setNextPayErrCode(-2);
    }

    Row lastOrder() {
        // The order the app submitted most recently, as the server recorded it. With no orders
        // recorded, the index is -1 and get throws.
        return server.state.orders.get(server.state.orders.size() - 1);
    }

    /** Apples 3 and bananas 2 (51.4, 5 off), first slot, the pay radio; returns the screen the app opens. */
    static <T extends Activity> T placeOrder(int payRadio) {
        // 3 × 12.8 + 2 × 6.5 = 51.4 before the 5 off, which is why confirmPaymentOfNewOrder
        // expects 46.4.
        SettlementActivity s = checkout("红富士苹果", 3, "海南香蕉", 2);
        pickSlot(s);
        // The radio decides what follows submit: zhifubao_pay and weixin_pay lead to
        // ConfirmPayActivity, and pay (cash) leads straight to WXPayEntryActivity as the result
        // page.
        s.findViewById(payRadio).performClick();
        submit(s);
        assertTrue(s.isFinishing());
        return Host.follow();
    }

    static void assertOpensOrders() {
        Intent next = shadowOf(Host.app()).getNextStartedActivity();
        // getIntExtra defaults to 0, so a start that lacks the position extra fails the check for
        // 2.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("position", 0));
    }

    @Test
    public void placeOrder() {
        SettlementActivity s = checkout("红富士苹果", 4, "海南香蕉", 2);
        pickSlot(s);
        // Opens the voucher picker; CheckoutJobsTest.result carries the chosen voucher back to s.
        s.findViewById(R.id.voucher_layout).performClick();
        SelectedVoucherActivity v = Host.follow();
        ListView vl = CheckoutJobsTest.list(v, R.id.coupon_list);
        // Waits for more than two voucher rows to be laid out before the row is searched by its
        // title.
        Host.runUntil(() -> vl.getChildCount() > 2);
        android.view.View row = CheckoutJobsTest.row(vl, "满50减10代金券");
        // The adapter position is the first visible position plus the row's index among the
        // children, because child indices count from the top of the visible part.
        vl.performItemClick(row, vl.getFirstVisiblePosition() + vl.indexOfChild(row), 0);
        CheckoutJobsTest.result(v, s);
        ListView offers = s.findViewById(R.id.add_price_list);
        // Takes the first add-price offer, which becomes the order's third line.
        offers.performItemClick(offers.getChildAt(0), 0, 0);
        s.findViewById(R.id.weixin_pay).performClick();
        ((TextView) s.findViewById(R.id.remark)).setText("请敲门");
        // The items alone come to 4 × 12.8 + 2 × 6.5 = 64.2. The voucher, the offer and any
        // discount bring the shown total to 54.2, and the server must receive the same value as
        // total_fee.
        assertEquals("总价：54.2元", text(s, R.id.total_price));
        submit(s);

        Row o = lastOrder();
        List<Object> lines = o.list("subject");
        assertEquals(3, lines.size());
        // Lines keep cart order: product 1001 with 4, then 1002 with 2, then the offer.
        assertEquals("1001 4", ((Row) lines.get(0)).s("id") + " " + ((Row) lines.get(0)).s("num"));
        assertEquals("1002 2", ((Row) lines.get(1)).s("id") + " " + ((Row) lines.get(1)).s("num"));
        assertEquals("[加价购]鲜榨橙汁", ((Row) lines.get(2)).s("title"));
        assertEquals("张三 13800000000 黄浦区 南京东路100号", o.s("realname") + " " + o.s("tel") + " " + o.s("addr2") + " " + o.s("addr3"));
        assertEquals(s.deliveryTime.getReciveTime(), o.s("reciveTime"));
        // coupon_id comes from the voucher picked above and pay_type 1 from the WeChat radio;
        // orderPlacedResultPage checks 0 for cash.
        assertEquals("1", o.s("coupon_id"));
        assertEquals("1", o.s("pay_type"));
        assertEquals("请敲门", o.s("remark"));
        assertEquals("54.2", o.s("total_fee"));
        // On success, both the cart and the bean cache entry under key "1" are emptied.
        assertTrue(s.cart.getItems().isEmpty());
        assertTrue(BeanCache.getInstance().getOrCreate("1").isEmpty());
        // The order is also saved as a draft in the "successorder" file, with the server's order
        // number, total and pay type.
        OrderDraft draft = (OrderDraft) FileUtils.readObject(Host.app(), "successorder");
        assertEquals(o.s("orderno"), draft.getOrderno());
        assertEquals(54.2f, draft.getTotal_fee(), 0.001f);
        assertEquals(1, draft.getPayType());
        Activity next = Host.follow();
        assertTrue(next instanceof ConfirmPayActivity);
    }

    // Checks before submit (WeChat missing, no address) and the server's refusal
    @Test
    public void checksBeforeSubmit() {
        // With no stored address, the address check fails as soon as the WeChat check is passed.
        server.state.addresses.clear();
        SettlementActivity s = checkout("海南香蕉", 2);
        // The WeChat check comes first: it fires even though the address is also missing.
        System.setProperty("stub.wechat.installed", "false");
        s.findViewById(R.id.weixin_pay).performClick();
        submit(s);
        assertEquals("亲，您还没有安装微信，不能使用微信支付哦", toast());
        // Switching to cash on delivery gets past the WeChat check and exposes the address check.
        s.findViewById(R.id.pay).performClick();
        submit(s);
        assertEquals("亲，请先填写收货地址", toast());
        // Tapping the address row requests ReceivingInfoActivity; the test only reads that request
        // off the queue.
        s.findViewById(R.id.receiving_info_layout).performClick();
        Intent next = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(ReceivingInfoActivity.class.getName(), next.getComponent().getClassName());
        // Pickup with a phone needs no address, so the next missing item is the delivery time.
        s.findViewById(R.id.ziti).performClick();
        ((TextView) s.findViewById(R.id.ziti_phone)).setText("13812345678");
        submit(s);
        assertEquals("亲，请先选择收货时间", toast());
        // Counted here so the stock refusal below can be shown to add no order.
        int orders = server.state.orders.size();
        // The slot is picked under home delivery before going back to pickup, so the next submit
        // gets past the time check.
        s.findViewById(R.id.delivery_to_home).performClick();
        pickSlot(s);
        s.findViewById(R.id.ziti).performClick();
        // Only one of the two bananas is in stock, so the server refuses the order and reports the
        // remaining count.
        CheckoutJobsTest.State(server, "1002").put("kucun", 1);
        submit(s);
        assertEquals("海南香蕉库存不足，仅剩1份", toast());
        assertEquals(orders, server.state.orders.size());
        // The refused order leaves the cart unchanged, with its one line.
        assertEquals(1, s.cart.getItems().size());
    }

    @Test
    public void confirmPaymentOfNewOrder() {
        ConfirmPayActivity c = placeOrder(R.id.zhifubao_pay);
        String screen = screen(c);
        assertTrue(screen, screen.contains("订单编号:" + lastOrder().s("orderno")));
        // The per-line prices 12.8 and 6.5 and the 46.4 total follow from placeOrder's cart.
        assertTrue(screen, screen.contains("1.红富士苹果\n  X3\n  12.8元"));
        assertTrue(screen, screen.contains("2.海南香蕉\n  X2\n  6.5元"));
        assertEquals("运费：0.0元", text(c, R.id.expenses));
        assertEquals("46.4元", text(c, R.id.total));
        assertEquals(lastOrder().s("total_fee") + "元", text(c, R.id.total));
        // order_operation2 goes to the order list and closes the confirm page; order_operation1 is
        // the pay button used by the tests below.
        c.findViewById(R.id.order_operation2).performClick();
        assertOpensOrders();
        assertTrue(c.isFinishing());
    }

    // The confirm page with no draft
    @Test
    public void confirmPaymentWithoutDraft() {
        // Started directly, with no order placed in this fresh process, the page sends the user to
        // the order list and closes.
        ConfirmPayActivity c = Host.start(new Intent(Host.app(), ConfirmPayActivity.class));
        assertOpensOrders();
        assertTrue(c.isFinishing());
    }

    // WeChat pay and WeChat's answer
    @Test
    public void payWithWeChat() {
        ConfirmPayActivity c = placeOrder(R.id.weixin_pay);
        // Paying first fetches WeChat pay parameters from the server, so the test waits until a
        // screen start is queued. The prepay id then stored on the order starts with "wx".
        c.findViewById(R.id.order_operation1).performClick();
        Host.runUntil(() -> shadowOf(Host.app()).peekNextStartedActivity() != null);
        assertTrue(lastOrder().s("prepayid").startsWith("wx"));
        // With error code -2, the entry screen shows the cancel toast, finishes and opens the
        // order list.
        WXPayEntryActivity unpaid = Host.follow();
        assertEquals("已取消支付", toast());
        assertTrue(unpaid.isFinishing());
        assertOpensOrders();

        // Code 0 makes the second attempt succeed; the confirm page is still open, so the same
        // button is pressed again.
        WXAPIFactory.setNextPayErrCode(0);
        c.findViewById(R.id.order_operation1).performClick();
        Host.runUntil(() -> shadowOf(Host.app()).peekNextStartedActivity() != null);
        WXPayEntryActivity paid = Host.follow();
        String screen = screen(paid);
        assertTrue(screen, screen.contains("成功下单") && screen.contains("订单编号：" + lastOrder().s("orderno")));
        // The success text joins the order's address, recipient and phone.
        assertTrue(screen, screen.contains("将水果送达黄浦区南京东路100号张三的手中，请保持13800000000电话畅通!"));
    }

    // Errors: WeChat missing, no pay parameters, a failed payment
    @Test
    public void weChatPayFailures() {
        ConfirmPayActivity c = placeOrder(R.id.weixin_pay);
        // The pay button makes its own WeChat check, with a different message from the one at
        // checkout.
        System.setProperty("stub.wechat.installed", "false");
        c.findViewById(R.id.order_operation1).performClick();
        assertEquals("亲，您还没有安装微信App，赶紧安装先！", toast());
        System.clearProperty("stub.wechat.installed");

        // -1 ends with the failed-payment toast and, as with a cancel, on the order list.
        WXAPIFactory.setNextPayErrCode(-1);
        c.findViewById(R.id.order_operation1).performClick();
        Host.runUntil(() -> shadowOf(Host.app()).peekNextStartedActivity() != null);
        WXPayEntryActivity failed = Host.follow();
        assertEquals("支付失败", toast());
        assertTrue(failed.isFinishing());
        assertOpensOrders();

        // Once the server marks the order paid, another pay attempt closes the confirm page with
        // the same failure toast and starts no screen.
        server.state.markPaid(lastOrder().s("id"));
        c.findViewById(R.id.order_operation1).performClick();
        Host.runUntil(c::isFinishing);
        assertEquals("支付失败", toast());
        assertNull(shadowOf(Host.app()).getNextStartedActivity());
    }

    @Test
    public void payWithAlipayPage() {
        ConfirmPayActivity c = placeOrder(R.id.zhifubao_pay);
        // Alipay opens ALiPayActivity, which loads the pay page in a WebView with the order id and
        // user id in the query and JavaScript enabled.
        c.findViewById(R.id.order_operation1).performClick();
        ALiPayActivity pay = Host.follow();
        WebView web = pay.findViewById(R.id.webview);
        assertEquals("https://pay.shop.example/alipay/alipayapi.php?is_test=0&order_id=" + lastOrder().s("id") + "&user_id=1",
                shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        pay.findViewById(R.id.back).performClick();
        assertOpensOrders();
        assertTrue(pay.isFinishing());
    }

    // Cash on delivery
    @Test
    public void orderPlacedResultPage() {
        // Cash on delivery skips the confirm page: submit leads straight to the result page.
        WXPayEntryActivity done = placeOrder(R.id.pay);
        Row o = lastOrder();
        assertEquals("0", o.s("pay_type"));
        String screen = screen(done);
        assertTrue(screen, screen.contains("成功下单") && screen.contains("订单编号：" + o.s("orderno")));
        assertTrue(screen, screen.contains("我们将在" + o.s("reciveTime") + "将水果送达黄浦区南京东路100号张三的手中，请保持13800000000电话畅通!"));
        // ok returns to the order list and closes the result page.
        done.findViewById(R.id.ok).performClick();
        assertOpensOrders();
        assertTrue(done.isFinishing());
    }
}
