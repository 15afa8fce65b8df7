/*
 * Exercises the after-sale flows that start from the received-orders tab: returns and exchanges,
 * praising products, rating the deliveryman, and complaints. up signs in and places a second order
 * with product 1002, advances it four times until it reaches the received tab beside the seeded
 * order 1001, then opens that tab and waits for the new order to show. Tests tap a button on a row
 * through fromReceived, follow the screen it starts, and check the toasts, dialogs and list rows
 * against the returns, ratings and complaints the server records. Replies are asynchronous, so
 * results are polled through Host.runUntil or waitFor. rowWith scans only laid-out child views,
 * and the 2000dp-tall screen qualifier leaves room for every row.
 */
package com.evberix.mobile.user;

import static com.evberix.mobile.user.OrderJobsTest.list;
import static com.evberix.mobile.user.OrderJobsTest.place;
import static com.evberix.mobile.user.OrderJobsTest.row;
import static com.evberix.mobile.user.OrderJobsTest.text;
import static com.evberix.mobile.user.OrderJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import standin.Row;

/** After-sale screens reached from the received orders tab, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AfterSaleJobsTest extends StandInTest {
    /**
     * Main screen from sign-in; its received list is reloaded by rateReceivedOrder after rating.
     */
    MainActivity main;
    /**
     * Server id of the order placed in up; rateRefusedOrWithoutDeliveryman opens its row.
     */
    String second;

    @Before
    public void up() throws Exception {
        main = Host.signIn("13800000000", "123456");
        second = place("0", "1", "1002,香蕉,4,6.5");
        // Four server-side steps bring the new order to the received state, so it is listed on the
        // received tab.
        for (int i = 0; i < 4; i++) server.state.advanceOrder(second);
        OrderJobsTest.openOrders(main, "已收货");
        // The tab button reloads the list; waiting for the new order makes sure rows exist before
        // tests tap them.
        main.findViewById(R.id.receive).performClick();
        waitFor(main, second);
    }

    /** Taps a button of the seeded received order 1001 and starts the screen it opens. */
    <T extends Activity> T fromReceived(int button) {
        // Clearing earlier started intents makes follow pick up only the screen this tap opens.
        shadowOf(Host.app()).clearNextStartedActivities();
        row(list(main, R.id.receive_order_list), "1001").findViewById(button).performClick();
        return Host.follow();
    }

    /** The progress dialog shows first; the dialog with the reply's message follows it. */
    static boolean replyDialogShown() {
        // The latest dialog is still the progress one until the reply comes, so this only turns
        // true once the message dialog replaces it.
        return ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
    }

    /** Row of a list whose child view `id` shows this text. */
    static View rowWith(ListView l, int id, String title) {
        // Only current child views are scanned and matched by substring; a missing row throws with
        // its title, so the test fails clearly instead of on a null.
        for (int i = 0; i < l.getChildCount(); i++) {
            View t = l.getChildAt(i).findViewById(id);
            if (t instanceof TextView && ((TextView) t).getText().toString().contains(title)) return l.getChildAt(i);
        }
        throw new AssertionError("no row " + title);
    }

    ReturnGoodsListActivity returnList() {
        // The operation button of order 1001 opens its return list; waiting for the banana row
        // means the products have loaded.
        ReturnGoodsListActivity a = fromReceived(R.id.order_operation);
        waitFor(a, "海南香蕉");
        return a;
    }

    Row returnOf(String productId) {
        // First return record for the product, or null when none was submitted.
        return server.state.returns.stream().filter(r -> r.is("product_id", productId)).findFirst().orElse(null);
    }

    @Test
    public void returnListAndProgress() {
        ReturnGoodsListActivity a = returnList();
        ListView l = a.listView;
        // Order 1001 has two products, the apple with quantity 2 and the banana, and neither has a
        // return yet.
        assertEquals(2, a.returnGoodsAdapter.getCount());
        assertEquals("x2", text(rowWith(l, R.id.fruit_name, "红富士苹果"), R.id.fruit_num));
        assertEquals("退货\n换货", text(rowWith(l, R.id.fruit_name, "海南香蕉"), R.id.return_goods));
        String orderId = server.state.order("1001").s("id");
        // A return record with status 1 plus is_return on product 1002 makes that row's button
        // show progress after the reload; status 1 leads to the under-review message.
        server.state.returns.add(new Row("order_id", orderId, "product_id", "1002", "return_status", 1));
        server.state.order("1001").list("subject").stream().map(x -> (Row) x).filter(x -> x.is("id", "1002")).findFirst().get()
                .put("is_return", 1);
        // In the pull-to-refresh library this starts a refresh without scrolling, so the list
        // reloads from the server.
        a.refreshListView.setRefreshing(false);
        waitFor(a, "查看\n进度");
        assertEquals("退货\n换货", text(rowWith(l, R.id.fruit_name, "红富士苹果"), R.id.return_goods));
        rowWith(l, R.id.fruit_name, "海南香蕉").findViewById(R.id.return_goods).performClick();
        assertTrue(Host.runUntil(AfterSaleJobsTest::replyDialogShown));
        assertEquals("亲，你的订单正在审核中，请耐心等待", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        shadowOf(Host.app()).clearNextStartedActivities();
        rowWith(l, R.id.fruit_name, "红富士苹果").findViewById(R.id.return_goods).performClick();
        // The apple has no return yet, so the same button opens the apply screen with the server
        // order id and the product id 1001.
        Intent apply = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(ReturnGoodsActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals(orderId + "/1001", apply.getStringExtra("order_id") + "/" + apply.getStringExtra("product_id"));
    }

    @Test
    public void returnProgressMessages() {
        ReturnGoodsListActivity a = returnList();
        String orderId = server.state.order("1001").s("id");
        Row ret = new Row("order_id", orderId, "product_id", "1002", "return_status", 0);
        server.state.returns.add(ret);
        // Every product is marked returned, but only the banana has a return record; the apple tap
        // at the end relies on that gap.
        server.state.order("1001").list("subject").forEach(x -> ((Row) x).put("is_return", 1));
        a.refreshListView.setRefreshing(false);
        waitFor(a, "查看\n进度");
        // Each case pairs a status with its expected message: 0 and 2 give fixed texts, while
        // status 3 shows return_note, which is why the note is set every round.
        String[][] cases = {{"0", "亲，不要着急，你的退／换货申请正在申请中"}, {"2", "亲，你已经成功退／换货了噢 "}, {"3", "商品已食用，不予退换"}};
        for (String[] c : cases) {
            ret.with("return_status", Integer.parseInt(c[0]), "return_note", "商品已食用，不予退换");
            // Clearing earlier dialogs keeps replyDialogShown from matching the previous round's
            // dialog.
            ShadowAlertDialog.reset();
            rowWith(a.listView, R.id.fruit_name, "海南香蕉").findViewById(R.id.return_goods).performClick();
            assertTrue(Host.runUntil(AfterSaleJobsTest::replyDialogShown));
            assertEquals(c[1], shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        }
        // The apple is marked is_return but has no return record, and its progress tap ends in the
        // network-error toast.
        rowWith(a.listView, R.id.fruit_name, "红富士苹果").findViewById(R.id.return_goods).performClick();
        assertTrue(Host.runUntil(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** The device's camera app: takes the capture request and writes a JPEG where the app asked. */
    static void takePhoto(ReturnGoodsActivity a) throws Exception {
        a.findViewById(R.id.take_photo).performClick();
        Intent capture = shadowOf(a).getNextStartedActivityForResult().intent;
        // The app asks for the photo at a file URI in EXTRA_OUTPUT; writing a real 64×48 JPEG
        // there gives it a file to show and upload.
        File out = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", out);
        // The result is delivered by hand, so the app's result handler runs as if the camera had
        // returned.
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, null);
    }

    ReturnGoodsActivity applyScreen(String product) {
        // Mounted storage and an activity that answers ACTION_IMAGE_CAPTURE in the default
        // category let the capture intent resolve in the test.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
        IntentFilter f = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        f.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(Host.app().getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(Host.app().getPackageManager()).addIntentFilterForActivity(camera, f);
        ReturnGoodsListActivity l = returnList();
        shadowOf(Host.app()).clearNextStartedActivities();
        rowWith(l.listView, R.id.fruit_name, product).findViewById(R.id.return_goods).performClick();
        ReturnGoodsActivity a = Host.follow();
        waitFor(a, product);
        return a;
    }

    @Test
    public void applyToExchange() throws Exception {
        ReturnGoodsActivity a = applyScreen("红富士苹果");
        // The count starts at the ordered quantity of 2, and the reason shows the first entry.
        assertEquals("2", ((TextView) a.findViewById(R.id.count)).getText().toString());
        assertEquals("商品质量问题", a.whyText.getText().toString());
        a.findViewById(R.id.way_layout).performClick();
        // Item 1 of the way dialog is exchange; the server later records return_way 1.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("换货", a.wayText.getText().toString());
        a.findViewById(R.id.why_layout).performClick();
        ListView why = a.whyDialog.findViewById(R.id.why_list);
        assertEquals(4, why.getAdapter().getCount());
        // Four reasons are offered; the one at position 2 reaches the server as why_id 3.
        why.performItemClick(null, 2, 2);
        assertEquals("发错货", a.whyText.getText().toString());
        a.findViewById(R.id.decrease).performClick();
        assertEquals("1", ((TextView) a.findViewById(R.id.count)).getText().toString());
        ((TextView) a.findViewById(R.id.text6)).setText("苹果发成了梨");
        // Two captures add two thumbnails, and so two uploaded paths in imgs.
        takePhoto(a);
        takePhoto(a);
        assertEquals(2, a.photoLayout.getChildCount());
        a.findViewById(R.id.ok).performClick();
        assertTrue(Host.runUntil(a::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Row r = returnOf("1001");
        assertEquals("3|1|1|苹果发成了梨", r.s("why_id") + "|" + r.s("return_way") + "|" + r.s("num") + "|" + r.s("note"));
        String[] imgs = r.s("imgs").split(",");
        assertEquals(2, imgs.length);
        // imgs holds the uploaded paths separated by commas; the second has to be a key in
        // server.state.files, so the photo upload reached the server as well.
        assertTrue(imgs[0], imgs[0].startsWith("Uploads/mobile_user_return/") && server.state.files.containsKey(imgs[1]));
    }

    @Test
    public void returnChecks() throws Exception {
        ReturnGoodsActivity a = applyScreen("红富士苹果");
        // add stops at the ordered 2 with a toast; three decreases stop at 0 rather than going
        // negative.
        a.findViewById(R.id.add).performClick();
        assertEquals("您已达到退货数量的上限了", ShadowToast.getTextOfLatestToast());
        assertEquals("2", ((TextView) a.findViewById(R.id.count)).getText().toString());
        for (int i = 0; i < 3; i++) a.findViewById(R.id.decrease).performClick();
        assertEquals("0", ((TextView) a.findViewById(R.id.count)).getText().toString());
        a.findViewById(R.id.way_layout).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Submit checks run in order (zero quantity for an exchange, then empty reason text, then
        // no photos), and each one blocks the submit with its own toast.
        a.findViewById(R.id.ok).performClick();
        assertEquals("抱歉，您选择换货的商品数量为0", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.add).performClick();
        a.findViewById(R.id.ok).performClick();
        assertEquals("亲，请写明原因哦~", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.text6)).setText("坏了");
        a.findViewById(R.id.ok).performClick();
        assertEquals("亲，请拍些照片吧，方便我们尽快处理", ShadowToast.getTextOfLatestToast());
        // Three photos reach the limit, so a fourth tap only shows the limit toast.
        for (int i = 0; i < 3; i++) takePhoto(a);
        a.findViewById(R.id.take_photo).performClick();
        assertEquals("亲，照片已达到上限了", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.state.returns.size());
        // taps before the product has arrived do nothing
        server.stop();
        ReturnGoodsActivity early = Host.start(new Intent(a.getIntent()));
        for (int id : new int[] {R.id.add, R.id.decrease, R.id.ok}) early.findViewById(id).performClick();
        assertFalse(early.isFinishing());
    }

    AppraiseActivity appraise() {
        // The status button of order 1001 opens the rating screen; the deliveryman's name shows
        // once its data has arrived.
        AppraiseActivity a = fromReceived(R.id.order_status);
        waitFor(a, "王师傅");
        return a;
    }

    @Test
    public void rateReceivedOrder() throws Exception {
        AppraiseActivity a = appraise();
        ListView l = a.listView;
        View apple = rowWith(l, R.id.fruit_name, "红富士苹果");
        assertEquals("x2", text(apple, R.id.fruit_num));
        assertEquals("x1", text(rowWith(l, R.id.fruit_name, "海南香蕉"), R.id.fruit_num));
        View man = rowWith(l, R.id.delivery_man_name, "王师傅");
        View banana = rowWith(l, R.id.fruit_name, "海南香蕉");
        apple.findViewById(R.id.praise).performClick();
        assertTrue(Host.runUntil(() -> "亲，点赞成功".equals(ShadowToast.getTextOfLatestToast())));
        // Praise is kept per product item in isyugou: the first tap sets 1, and a second tap on
        // the same item cancels it back to 0.
        Row item = (Row) server.state.order("1001").list("subject").get(0);
        assertEquals("1", item.s("isyugou"));
        ShadowToast.reset();
        banana.findViewById(R.id.praise).performClick(); // each product is praised on its own
        assertTrue(Host.runUntil(() -> "亲，点赞成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("1", ((Row) server.state.order("1001").list("subject").get(1)).s("isyugou"));
        apple.findViewById(R.id.praise).performClick();
        assertTrue(Host.runUntil(() -> "亲，您已取消点赞".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("0", item.s("isyugou"));
        // a reply that is not a success frees the screen again and says so
        Host.answer(server, "/v/mobile_v3/Api/AfterSale/cancel_prais", "{\"status\":2,\"data\":\"请稍后\"}");
        banana.findViewById(R.id.praise).performClick();
        assertTrue(Host.runUntil(() -> "亲，请再试一次，非常感谢".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(a.findViewById(R.id.llWholeLayout).isEnabled());
        ((RatingBar) man.findViewById(R.id.speed)).setRating(4);
        ((RatingBar) man.findViewById(R.id.service)).setRating(5);
        // Speed 4 and service 5 were set on the deliveryman row; each bar has to reach its own
        // field.
        a.findViewById(R.id.ok).performClick();
        assertTrue(Host.runUntil(a::isFinishing));
        assertEquals("亲，评价成功", ShadowToast.getTextOfLatestToast());
        Row rating = server.state.ratings.get(0);
        // Expected rating: deliveryman 1, service 5, speed 4, league 1.
        assertEquals("1|5|4|1", rating.s("deliveryman_id") + "|" + rating.s("service") + "|" + rating.s("speed") + "|"
                + rating.s("league_id"));
        // A rated order is marked appraised; after the main list reloads, its row shows the rated
        // label with a disabled button.
        assertEquals("1", server.state.order("1001").s("is_appraise"));
        ((com.handmark.pulltorefresh.library.PullToRefreshListView) main.findViewById(R.id.receive_order_list)).setRefreshing(false);
        waitFor(main, "已评价");
        assertFalse(row(list(main, R.id.receive_order_list), "1001").findViewById(R.id.order_status).isEnabled());
    }

    @Test
    public void rateRefusedOrWithoutDeliveryman() {
        AppraiseActivity a = appraise();
        // Order 1001 already marked appraised, so the server refuses: a retry toast, no rating
        // stored, and the screen stays open.
        server.state.order("1001").put("is_appraise", "1");
        a.findViewById(R.id.ok).performClick();
        assertTrue(Host.runUntil(() -> "亲，请再试一次，非常感谢".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(a.isFinishing());
        assertTrue(server.state.ratings.isEmpty());
        // Without a deliveryman, the screen for the second order lists only its product, and ok
        // leaves the screen open and enabled.
        server.state.order(second).remove("deliveryman_id");
        shadowOf(Host.app()).clearNextStartedActivities();
        row(list(main, R.id.receive_order_list), second).findViewById(R.id.order_status).performClick();
        AppraiseActivity none = Host.follow();
        waitFor(none, "海南香蕉");
        none.findViewById(R.id.ok).performClick();
        Host.idle();
        assertTrue(none.findViewById(R.id.llWholeLayout).isEnabled());
        assertFalse(none.isFinishing());
        assertEquals(1, OrderJobsTest.count(none.listView));
    }

    @Test
    public void complainAboutDeliveryman() {
        AppraiseActivity a = appraise();
        shadowOf(Host.app()).clearNextStartedActivities();
        rowWith(a.listView, R.id.delivery_man_name, "王师傅").findViewById(R.id.complain).performClick();
        ComplaintActivity c = Host.follow();
        // An empty complaint is caught on the device with a toast, so nothing reaches the server.
        c.findViewById(R.id.ok).performClick();
        assertEquals("请输入投诉原因", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state.complaints.isEmpty());
        ((TextView) c.findViewById(R.id.complain_txt)).setText("送货迟到一小时");
        c.findViewById(R.id.ok).performClick();
        assertTrue(Host.runUntil(c::isFinishing));
        assertEquals("亲，非常感谢，我们会改进的!", ShadowToast.getTextOfLatestToast());
        Row r = server.state.complaints.get(0);
        // Expected complaint: the server id of order 1001, deliveryman 1, the typed text, and
        // league 1.
        assertEquals(server.state.order("1001").s("id") + "|1|送货迟到一小时|1",
                r.s("order_id") + "|" + r.s("deliveryman_id") + "|" + r.s("content") + "|" + r.s("league_id"));
    }
}
