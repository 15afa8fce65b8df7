package com.evberix.mobile.user;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;
import com.evberix.mobile.user.fragments.HomeFragment;
import com.evberix.mobile.user.support.BeanCache;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import standin.ApiStandIn;
import standin.Row;

/** Home catalogue, arrival reminder, product video; helpers shared by the cart and store tests. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class HomeCatalogueJobsTest extends StandInTest {

    /** The demo user signs in; Main shows Home once set_user_league answers and the three lists have loaded. */
    static MainActivity home() {
        MainActivity main = Host.signIn("13800000000", "123456");
        int[] lists = {R.id.product_list, R.id.gift_box_list, R.id.special_product_list};
        // A count above 1 means at least one item, since an emptied special list still reports 1
        // (see emptyListsAndNoActivity); the new-user ids must also have arrived.
        BooleanSupplier loaded = () -> Arrays.stream(lists).allMatch(id -> main.findViewById(id) != null && list(main, id).getCount() > 1)
                && newUserIds(main) != null;
        assertTrue(Host.runUntil(loaded));
        return main;
    }

    /** HomeFragment's new-user product ids, filled when get_public_config answers. */
    static Object newUserIds(MainActivity main) {
        try {
            // The field is private, so it is read by reflection from the fragment in
            // content_frame; any reflective failure becomes an AssertionError.
            java.lang.reflect.Field ids = HomeFragment.class.getDeclaredField("newUserProductIds");
            ids.setAccessible(true);
            return ids.get(main.getSupportFragmentManager().findFragmentById(R.id.content_frame));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static ListView list(MainActivity main, int id) {
        return ((PullToRefreshListView) main.findViewById(id)).getRefreshableView();
    }

    /** The on-screen row whose title is the given one. */
    static View row(ListView list, String title) {
        // Measured and laid out at 800×4000 so that rows further down also get child views; the
        // title must equal the given one exactly.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.title);
            if (t != null && title.contentEquals(t.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    static View tap(ListView list, String title, int viewId) {
        View v = row(list, title).findViewById(viewId);
        v.performClick();
        // The row is looked up again after the idle, so the caller reads it as the click left it.
        Host.idle();
        return row(list, title);
    }

    static int icon(View image) {
        // Robolectric's shadow records the resource a drawable was created from, so icons compare
        // as R.drawable ids.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String bar(MainActivity main) {
        View bar = main.findViewById(R.id.product_cart_layout);
        View n = bar.findViewById(R.id.number);
        // The count part is left out while hidden: "3 去结算 ¥32.1" with items, "请选择水果" with none.
        return (n.getVisibility() == View.VISIBLE ? text(bar, R.id.number) + " " : "") + text(bar, R.id.total_txt);
    }

    static Row product(ApiStandIn server, String id) {
        for (Row r : server.state.products) {
            if (r.is("id", id)) {
                return r;
            }
        }
        throw new AssertionError(id);
    }

    static String titles(ListView list) {
        StringBuilder out = new StringBuilder();
        // Header rows are skipped and null items ignored; each title is followed by a comma, so ""
        // means no items.
        for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item != null) {
                out.append(((com.evberix.mobile.user.bean.ProductItem) item).getTitle()).append(',');
            }
        }
        return out.toString();
    }

    @Test
    public void browseHomeCatalogue() {
        MainActivity main = home();
        ListView products = list(main, R.id.product_list);
        assertEquals("阳光玫瑰葡萄团购,红富士苹果,海南香蕉,泰国金枕榴莲,新人专享奇异果,", titles(products));
        assertEquals("12.8", text(row(products, "红富士苹果"), R.id.price));
        assertEquals("请选择水果", bar(main));
        assertTrue(main.findViewById(R.id.line1).isShown());
        assertFalse(main.findViewById(R.id.line3).isShown());

        main.findViewById(R.id.gift_box).performClick();
        assertTrue(main.findViewById(R.id.gift_box_page).isShown());
        assertEquals("缤纷水果礼盒,进口水果礼盒,", titles(list(main, R.id.gift_box_list)));

        main.findViewById(R.id.preferential_fruit).performClick();
        Host.idle();
        assertTrue(main.findViewById(R.id.special_product_page).isShown());
        String screen = Host.screen(main);
        assertTrue(screen, screen.contains("午间秒杀") && screen.contains("秒杀海南芒果") && screen.contains("还剩：0份"));

        View group = row(products, "阳光玫瑰葡萄团购");
        assertEquals(View.GONE, group.findViewById(R.id.number).getVisibility());
        assertEquals("34.9", text(group, R.id.price));
        // After the first checks the server rows change: 1001 is renamed, 1002 removed, and the
        // group buy given intros, no buyers and price 31.5. A pull on the list then reloads it.
        product(server, "1001").put("title", "烟台红富士");
        server.state.products.remove(product(server, "1002"));
        product(server, "2001").with("price_intro", "3人起团", "danwei_intro", "约1kg", "ygcount", 0, "price", 31.5);
        main.findViewById(R.id.pretty_selected_fruit).performClick();
        Host.pull(main.findViewById(R.id.product_list));
        assertTrue(Host.runUntil(() -> titles(products).contains("烟台红富士")));
        assertEquals("阳光玫瑰葡萄团购,烟台红富士,泰国金枕榴莲,新人专享奇异果,", titles(products));
        // the group-buy row, bound again: its intros show, and with no current tier its own price and no rule
        group = row(products, "阳光玫瑰葡萄团购");
        assertEquals(View.VISIBLE, group.findViewById(R.id.number).getVisibility());
        assertEquals("(3人起团)", text(group, R.id.number));
        assertEquals(View.VISIBLE, group.findViewById(R.id.intro).getVisibility());
        assertEquals("31.5|", text(group, R.id.price) + "|" + text(group, R.id.rule));
    }

    @Test
    public void emptyListsAndNoActivity() {
        // Only normal products are kept and all specials dropped, so the gift-box and special
        // pages show their empty views while the product list does not.
        server.state.products.removeIf(r -> !r.is("kind", "normal"));
        server.state.specials.clear();
        MainActivity main = Host.signIn("13800000000", "123456");
        assertTrue(Host.runUntil(() -> main.findViewById(R.id.empty_view_3).getVisibility() == View.VISIBLE
                && main.findViewById(R.id.empty_view_2).getVisibility() == View.VISIBLE));
        assertEquals("红富士苹果,海南香蕉,泰国金枕榴莲,新人专享奇异果,", titles(list(main, R.id.product_list)));
        assertEquals(View.GONE, main.findViewById(R.id.empty_view_1).getVisibility());
        assertEquals(1, list(main, R.id.special_product_list).getCount());
    }

    @Test
    public void arrivalReminderForSoldOutProduct() {
        MainActivity main = home();
        ListView products = list(main, R.id.product_list);
        // A sold-out product shows the notify icon in place of buy.
        ImageView buy = row(products, "泰国金枕榴莲").findViewById(R.id.buy);
        assertEquals(R.drawable.notify_drawable, icon(buy));
        tap(products, "泰国金枕榴莲", R.id.buy);
        // The tap records a stockout on the server, toasts, sets the JPush alias to the user's
        // bingo_openid and turns the icon to waiting, all without touching the cart.
        assertTrue(Host.runUntil(() -> !server.state.stockouts.isEmpty()));
        Host.runUntil(() -> "我们会尽快通知您的".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("我们会尽快通知您的", ShadowToast.getTextOfLatestToast());
        String alias = "setAlias " + server.state.userByPhone("13800000000").s("bingo_openid");
        assertTrue(ShadowLog.getLogsForTag("JPush").stream().anyMatch(l -> alias.equals(l.msg)));
        Row reminder = server.state.stockouts.get(0);
        assertEquals("1003", reminder.s("pid"));
        assertEquals("1", reminder.s("user_id"));
        assertEquals("泰国金枕榴莲", reminder.s("title"));
        assertTrue(Host.runUntil(() -> icon(row(products, "泰国金枕榴莲").findViewById(R.id.buy)) == R.drawable.ic_wait));
        assertTrue(BeanCache.getInstance().getOrCreate("1").isEmpty());

        // a second tap on the waiting row does nothing
        tap(products, "泰国金枕榴莲", R.id.buy);
        // A condition that never holds keeps the loop running as long as runUntil allows, so any
        // request from the second tap would have landed.
        Host.runUntil(() -> false);
        assertEquals(1, server.state.stockouts.size());
    }

    @Test
    public void arrivalReminderWithoutNetwork() {
        MainActivity main = home();
        server.stop();
        tap(list(main, R.id.product_list), "泰国金枕榴莲", R.id.buy);
        // Without the server the reminder only toasts, and the cart bar stays enabled.
        assertTrue(Host.runUntil(() -> "请检查您的网络连接是否正常".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(main.findViewById(R.id.product_cart_layout).isEnabled());
    }

    @Test
    public void productVideoPlaysAndStops() {
        product(server, "1001").put("video_path", "http://m.shop.example/Uploads/video/apple.mp4");
        product(server, "1002").put("video_path", "http://m.shop.example/Uploads/video/banana.mp4");
        MainActivity main = home();
        ListView products = list(main, R.id.product_list);
        // A product with no video path hides its play button.
        assertEquals(View.GONE, row(products, "泰国金枕榴莲").findViewById(R.id.ib_play).getVisibility());

        View apple = tap(products, "红富士苹果", R.id.ib_play);
        VideoView appleVideo = apple.findViewById(R.id.vv_fruit);
        // The play tap shows the video view, points it at the product's path and starts it.
        assertEquals(View.VISIBLE, appleVideo.getVisibility());
        assertEquals("http://m.shop.example/Uploads/video/apple.mp4", shadowOf(appleVideo).getVideoPath());
        assertTrue(appleVideo.isPlaying());

        // starting the banana video stops the apple one
        View banana = tap(products, "海南香蕉", R.id.ib_play);
        VideoView bananaVideo = banana.findViewById(R.id.vv_fruit);
        // Only one video plays at a time: the apple one is hidden and its play button is back.
        assertEquals(View.GONE, appleVideo.getVisibility());
        assertEquals(View.VISIBLE, apple.findViewById(R.id.ib_play).getVisibility());
        assertTrue(bananaVideo.isPlaying());

        // touching the list stops it
        bananaVideo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertFalse(bananaVideo.isPlaying());
        assertEquals(View.GONE, bananaVideo.getVisibility());
        assertEquals(View.VISIBLE, banana.findViewById(R.id.fruit_img).getVisibility());

        // scrolled away
        View again = tap(products, "红富士苹果", R.id.ib_play);
        VideoView video = again.findViewById(R.id.vv_fruit);
        assertTrue(video.isPlaying());
        // The list is laid out only 300 high, so ten scrolls of 250 move the playing row off
        // screen; the video then stops and hides.
        products.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        products.layout(0, 0, 800, 300);
        for (int i = 0; i < 10; i++) {
            products.scrollListBy(250);
        }
        assertTrue(products.getFirstVisiblePosition() > 2);
        assertFalse(video.isPlaying());
        assertEquals(View.GONE, video.getVisibility());
    }
}
