/*
 * Opens product detail screens from the home lists and checks what each kind of product shows and
 * allows, including the stock limit on adding and the hand-off to checkout. open is the shared
 * step: it taps a row's image, follows the started screen and waits until the loading bar is
 * hidden, which marks the detail as loaded. The other checks read the detail's views, the shared
 * cart and the screens queued to start.
 */
package com.evberix.mobile.user;

import static com.evberix.mobile.user.CartJobsTest.*;
import static com.evberix.mobile.user.HomeCatalogueJobsTest.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Product detail, opened from the home rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ProductDetailJobsTest extends StandInTest {

    static FruitDetailActivity open(ListView list, String title) {
        tap(list, title, R.id.fruit_img);
        FruitDetailActivity detail = Host.follow();
        // runUntil's result is asserted, so a detail that never finishes loading fails here rather
        // than at a later check.
        assertTrue(Host.runUntil(() -> detail.loadingBar.getVisibility() == View.GONE));
        return detail;
    }

    @Test
    public void productDetailAddAndCheckout() {
        // Stock of 2 for product 1001 makes the third add hit the limit.
        product(server, "1001").put("kucun", 2);
        MainActivity main = home();
        FruitDetailActivity detail = open(list(main, R.id.product_list), "红富士苹果");
        assertEquals("normal", detail.getIntent().getStringExtra("fruit_type"));
        assertEquals("红富士苹果", detail.titleView.getText().toString());
        assertEquals("12.8元", detail.priceView.getText().toString());
        assertEquals("15.8元", detail.marketPriceView.getText().toString());
        assertEquals("/500g", detail.unitView.getText().toString());
        assertEquals(View.VISIBLE, detail.operaLayout.getVisibility());
        assertTrue(detail.fruit.getContent().contains("山东烟台红富士"));

        detail.findViewById(R.id.settlement_layout).performClick();
        // Checking out with nothing added starts no screen.
        assertNull(started());
        for (int i = 0; i < 3; i++) {
            detail.findViewById(R.id.add).performClick();
        }
        assertEquals("亲，由于库存限制，不能再多了", ShadowToast.getTextOfLatestToast());
        // The count stays at 2, and both sums are 2 × 12.8 = 25.6.
        assertEquals("2", text(detail.getWindow().getDecorView(), R.id.count));
        assertEquals("25.6元", text(detail.getWindow().getDecorView(), R.id.sum));
        assertEquals("¥25.6", text(detail.getWindow().getDecorView(), R.id.total_price));
        detail.findViewById(R.id.decrease).performClick();
        assertEquals("1", text(detail.getWindow().getDecorView(), R.id.count));
        // The detail's count is the cart's count, so num reads 1 for product 1001 after the
        // decrease.
        assertEquals("1", num(1001));

        detail.findViewById(R.id.settlement_layout).performClick();
        Intent checkout = started();
        assertEquals(SettlementActivity.class.getName(), checkout.getComponent().getClassName());
        // The checkout screen is given the detail's fruit_type.
        assertEquals("normal", checkout.getStringExtra("fruit_type"));

        // add before the detail has arrived adds nothing
        server.stop();
        // With the server stopped the detail never loads, so the add below has no product to add
        // and the cart still holds only 1001.
        tap(list(main, R.id.product_list), "海南香蕉", R.id.fruit_img);
        FruitDetailActivity early = Host.follow();
        early.findViewById(R.id.add).performClick();
        assertEquals("[1001]", cart().getItems().keySet().toString());
    }

    @Test
    public void detailKinds() {
        MainActivity main = home();
        ListView products = list(main, R.id.product_list);
        FruitDetailActivity soldOut = open(products, "泰国金枕榴莲");
        // A sold-out product shows the tip and hides the add and remove controls.
        assertEquals("卖得太火爆啦，暂时缺货", soldOut.tipView.getText().toString());
        assertEquals(View.GONE, soldOut.operaLayout.getVisibility());

        FruitDetailActivity newUsersOnly = open(products, "新人专享奇异果");
        // A product for new users only refuses the add with a toast and leaves the cart empty.
        newUsersOnly.findViewById(R.id.add).performClick();
        assertEquals("新用户才能购买此款产品，新用户指之前没有在乐鲜下过订单的用户", ShadowToast.getTextOfLatestToast());
        assertTrue(cart().isEmpty());

        FruitDetailActivity group = open(products, "阳光玫瑰葡萄团购");
        assertEquals("groupbuy", group.getIntent().getStringExtra("fruit_type"));
        // Group-buy and flash-sale details both hide the bottom bar.
        assertEquals(View.GONE, group.findViewById(R.id.bottom_layout).getVisibility());

        main.findViewById(R.id.preferential_fruit).performClick();
        // Lets the special list load after the tab switch.
        Host.idle();
        ListView special = list(main, R.id.special_product_list);
        View row = row(special, "秒杀海南芒果");
        // Rows in this list open the detail through an item click rather than the image tap that
        // open uses, so the loading wait is repeated here.
        special.performItemClick(row, special.getPositionForView(row), 0);
        FruitDetailActivity flash = Host.follow();
        assertTrue(Host.runUntil(() -> flash.loadingBar.getVisibility() == View.GONE));
        assertEquals("special", flash.getIntent().getStringExtra("fruit_type"));
        assertEquals("3001", flash.getIntent().getStringExtra("fruit_id"));
        assertEquals("秒杀海南芒果", flash.titleView.getText().toString());
        assertEquals(View.GONE, flash.findViewById(R.id.bottom_layout).getVisibility());
    }
}
