/*
 * Drives the home screen's product, gift-box and flash-sale lists through the helpers statically
 * imported from HomeCatalogueJobsTest. It then checks the cart kept under key "1", the cart bar's
 * text, the latest toast and which screen was started. Each test signs in through home() first, so
 * the lists are loaded before any tap. A normal cart gathers items and opens checkout from the
 * bar. A group buy or a flash-sale grab leaves only its own item in the cart and opens checkout at
 * once, and the fruit_type extra tells the three kinds apart.
 */
package com.evberix.mobile.user;

import static com.evberix.mobile.user.HomeCatalogueJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import com.evberix.mobile.user.bean.ShoppingCart;
import com.evberix.mobile.user.support.BeanCache;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Add/remove and checkout, group buy, flash sale: the cart of the current store (league 1). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class CartJobsTest extends StandInTest {

    /**
     * Looked up on every call rather than kept, so each assertion sees the cart as the latest tap
     * left it.
     */
    static ShoppingCart cart() {
        return BeanCache.getInstance().getOrCreate("1");
    }

    /**
     * Robolectric hands out started intents one at a time and returns null once none is left,
     * which the tests use to prove that a tap opened nothing.
     */
    static Intent started() {
        return shadowOf(Host.app()).getNextStartedActivity();
    }

    /**
     * The item map is keyed by product id; an id not in the cart ends in a NullPointerException,
     * so call it only for bought items.
     */
    static String num(int productId) {
        return cart().getItems().get(productId).getNum();
    }

    @Test
    public void addRemoveAndOpenCheckout() {
        MainActivity main = home();
        ListView products = list(main, R.id.product_list);
        View apple = tap(products, "红富士苹果", R.id.buy);
        assertEquals("x1 ", text(apple, R.id.price));
        assertEquals(View.VISIBLE, apple.findViewById(R.id.buy_layout).getVisibility());
        apple = tap(products, "红富士苹果", R.id.increase);
        assertEquals("x2 ", text(apple, R.id.price));
        // The subtotal is 2 × 12.8 = 25.6.
        assertEquals("小计¥25.6元", text(apple, R.id.number));
        tap(products, "海南香蕉", R.id.buy);
        // Bar: 2 apples + 1 banana = 3 items, and 25.6 + 6.5 = 32.1.
        assertEquals("3 去结算 ¥32.1", bar(main));
        // Reducing a count of 1 takes the banana out: the row goes back to its unit price, a
        // visible buy button and a hidden buy layout.
        View banana = tap(products, "海南香蕉", R.id.reduce);
        assertEquals("6.5", text(banana, R.id.price));
        assertEquals(View.VISIBLE, banana.findViewById(R.id.buy).getVisibility());
        assertEquals(View.INVISIBLE, banana.findViewById(R.id.buy_layout).getVisibility());

        main.findViewById(R.id.gift_box).performClick();
        Host.idle();
        tap(list(main, R.id.gift_box_list), "缤纷水果礼盒", R.id.buy);
        // The gift box adds one item and 193.6 - 25.6 = 168.0 to the total; the banana, already
        // removed, is gone from the keys.
        assertEquals("3 去结算 ¥193.6", bar(main));
        assertEquals("[1001, 4001]", cart().getItems().keySet().toString());
        assertEquals("2", num(1001));

        main.findViewById(R.id.product_cart_layout).performClick();
        Intent checkout = started();
        assertEquals(SettlementActivity.class.getName(), checkout.getComponent().getClassName());
        // "normal" marks an ordinary cart, as against "groupbuy" and "special" below.
        assertEquals("normal", checkout.getStringExtra("fruit_type"));
    }

    @Test
    public void emptyCartBarOpensNothing() {
        MainActivity main = home();
        ListView products = list(main, R.id.product_list);
        tap(products, "红富士苹果", R.id.buy);
        tap(products, "红富士苹果", R.id.reduce);
        // One buy and one reduce leave the cart empty; the bar then shows only its prompt, with no
        // count, and its click starts nothing.
        assertTrue(cart().isEmpty());
        assertEquals("请选择水果", bar(main));
        main.findViewById(R.id.product_cart_layout).performClick();
        assertNull(started());
    }

    @Test
    public void buyLimitsAndTheirToasts() {
        // These rows are edited before home(), so the loaded list carries them: 1001 limited to 2,
        // 1002 with one in stock, and gift box 4002 not allowed.
        product(server, "1001").put("restriction", 2);
        product(server, "1002").put("kucun", 1);
        product(server, "4002").put("is_allow_buy", 0);
        MainActivity main = home();
        ListView products = list(main, R.id.product_list);

        // The new-user product is refused with a toast and never enters the cart.
        tap(products, "新人专享奇异果", R.id.buy);
        assertEquals("新用户才能购买此款产品，新用户指之前没有在示例商城下过订单的用户", ShadowToast.getTextOfLatestToast());
        assertFalse(cart().getItems().containsKey(1004));

        tap(products, "红富士苹果", R.id.buy);
        tap(products, "红富士苹果", R.id.increase);
        // The third tap passes the limit of 2, so it toasts and the count stays 2.
        tap(products, "红富士苹果", R.id.increase);
        assertEquals("红富士苹果产品限量购买,不能再多了", ShadowToast.getTextOfLatestToast());
        assertEquals("2", num(1001));

        tap(products, "海南香蕉", R.id.buy);
        // With a stock of 1 the first increase is refused, and the row still shows "x1 ".
        View banana = tap(products, "海南香蕉", R.id.increase);
        assertEquals("亲，由于库存限制，不能再多了", ShadowToast.getTextOfLatestToast());
        assertEquals("x1 ", text(banana, R.id.price));

        main.findViewById(R.id.gift_box).performClick();
        Host.idle();
        tap(list(main, R.id.gift_box_list), "进口水果礼盒", R.id.buy);
        assertEquals("亲，不能购买了，您可以选购别的水果哦!", ShadowToast.getTextOfLatestToast());
        // Only the allowed buys remain: 2 × 12.8 + 6.5 = 32.1 over 3 items.
        assertEquals("[1001, 1002]", cart().getItems().keySet().toString());
        assertEquals("3 去结算 ¥32.1", bar(main));
    }

    @Test
    public void groupBuyReplacesTheCart() {
        MainActivity main = home();
        ListView products = list(main, R.id.product_list);
        tap(products, "红富士苹果", R.id.buy);
        // Tapping the group buy with an apple in the cart leaves only 2001, at one piece and its
        // 34.9 price, and starts checkout without the bar.
        tap(products, "阳光玫瑰葡萄团购", R.id.group_buy);
        assertEquals("[2001]", cart().getItems().keySet().toString());
        assertEquals("1", num(2001));
        assertEquals(34.9f, cart().getItems().get(2001).getPrice(), 0.001);
        Intent checkout = started();
        assertEquals(SettlementActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("groupbuy", checkout.getStringExtra("fruit_type"));
    }

    @Test
    public void groupBuyRefusedWhenSoldOut() {
        // With this stock value the row shows the sold-out icon, and the tap leaves the apple cart
        // alone and starts nothing.
        product(server, "2001").put("kucun", 12);
        MainActivity main = home();
        ListView products = list(main, R.id.product_list);
        tap(products, "红富士苹果", R.id.buy);
        View group = tap(products, "阳光玫瑰葡萄团购", R.id.group_buy);
        assertEquals(R.drawable.ic_sell_over, icon(group.findViewById(R.id.group_buy)));
        assertEquals("[1001]", cart().getItems().keySet().toString());
        assertNull(started());
    }

    @Test
    public void flashSaleBuy() {
        MainActivity main = home();
        tap(list(main, R.id.product_list), "红富士苹果", R.id.buy);
        main.findViewById(R.id.preferential_fruit).performClick();
        Host.idle();
        tap(list(main, R.id.special_product_list), "秒杀海南芒果", R.id.rob);
        assertEquals("[3001]", cart().getItems().keySet().toString());
        Intent checkout = started();
        assertEquals(SettlementActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("special", checkout.getStringExtra("fruit_type"));
    }

    @Test
    public void flashSaleSoldOutAndNotStarted() {
        MainActivity main = home();
        tap(list(main, R.id.product_list), "红富士苹果", R.id.buy);
        main.findViewById(R.id.preferential_fruit).performClick();
        Host.idle();
        ListView special = list(main, R.id.special_product_list);
        // The watermelon is already drawn as grabbed-out before the tap, and its tap only toasts.
        assertEquals(R.drawable.ic_rob_over, icon(row(special, "秒杀麒麟西瓜").findViewById(R.id.rob)));
        tap(special, "秒杀麒麟西瓜", R.id.rob);
        assertEquals("抢光了, 下次早点来", ShadowToast.getTextOfLatestToast());

        server.state.specials.remove(0);
        ((PullToRefreshListView) main.findViewById(R.id.special_product_list)).setRefreshing(false);
        // The refresh answers asynchronously, so the screen is polled until the strawberry row is
        // there.
        assertTrue(Host.runUntil(() -> Host.screen(main).contains("秒杀丹东草莓")));
        assertTrue(Host.screen(main).contains("晚间秒杀"));
        assertEquals(R.drawable.ic_wait_rob, icon(row(special, "秒杀丹东草莓").findViewById(R.id.rob)));
        tap(special, "秒杀丹东草莓", R.id.rob);
        // A sale not yet started answers with a toast and leaves the cart and screens as they
        // were.
        assertEquals("亲，活动马上就要开始，请不要走开！", ShadowToast.getTextOfLatestToast());
        assertEquals("[1001]", cart().getItems().keySet().toString());
        assertNull(started());
    }

    @Test
    public void flashSaleRunningBesideTheNextOneThenNone() throws Exception {
        Host.answer(server, "/v/mobile_v3/Api/Product/special_list", "{\"status\":1,\"data\":{\"FREE_SWITCH\":1,\"product\":["
                + "{\"id\":\"3001\",\"title\":\"秒杀海南芒果\",\"price\":1.9,\"shichangjia\":\"9.9\",\"danwei\":\"500g\",\"kucun\":10}],"
                + "\"now_hd\":{\"hd_type\":\"1\",\"id\":\"1\",\"st\":\"11:00\",\"title\":\"午间秒杀\"},"
                + "\"next_hd\":{\"hd_type\":\"1\",\"id\":\"2\",\"st\":\"20:00\",\"title\":\"晚间秒杀\"}}}");
        MainActivity main = home();
        main.findViewById(R.id.preferential_fruit).performClick();
        Host.idle();
        ListView special = list(main, R.id.special_product_list);
        // A running sale shows the grab icon, and its tap fills the cart.
        assertEquals(R.drawable.rob_drawable, icon(row(special, "秒杀海南芒果").findViewById(R.id.rob)));
        tap(special, "秒杀海南芒果", R.id.rob);
        assertEquals("[3001]", cart().getItems().keySet().toString());

        // a reply with no data empties the list, so no row of the old one is left to tap
        Host.answer(server, "/v/mobile_v3/Api/Product/special_list", "{\"status\":1,\"data\":null}");
        ((PullToRefreshListView) main.findViewById(R.id.special_product_list)).setRefreshing(false);
        // A count of 1 is what an emptied special list reports, as in emptyListsAndNoActivity.
        assertTrue(Host.runUntil(() -> special.getCount() == 1));
    }
}
