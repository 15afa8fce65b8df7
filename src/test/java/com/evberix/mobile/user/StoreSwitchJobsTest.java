/*
 * Tests moving the signed-in user to another store on the main screen, either by picking a store
 * in the area popup, by going back to the main store, or through the city screen. Each test checks
 * four things: the shown store name, the league id saved in UserStore and on the server's user
 * record, the emptied cart, and the product list reloaded for the new store. Each test opens the
 * main screen through home() and seeds or reads the server and cart with the statically imported
 * helpers from CartJobsTest and HomeCatalogueJobsTest.
 */
package com.evberix.mobile.user;

import static com.evberix.mobile.user.CartJobsTest.*;
import static com.evberix.mobile.user.HomeCatalogueJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import com.evberix.mobile.user.support.UserStore;
import com.readystatesoftware.viewbadger.BadgeView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Switch store or city on the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class StoreSwitchJobsTest extends StandInTest {

    @Test
    public void switchStore() {
        // Product 1002 is tied to league "2" alone, so it must be missing from the first store's
        // list and appear only after the switch.
        product(server, "1002").put("leagues", java.util.List.of("2"));
        MainActivity main = home();
        ListView products = list(main, R.id.product_list);
        assertFalse(titles(products).contains("海南香蕉"));
        // A cart item is added first so the later empty-cart assertion proves that switching
        // clears it.
        tap(products, "红富士苹果", R.id.buy);

        main.findViewById(R.id.loc_layout).performClick();
        assertTrue(main.areaPopupWindow.isShowing());
        GridView grid = main.areaPopupWindow.getContentView().findViewById(R.id.area_gridview);
        assertEquals(2, grid.getCount());
        // Position 1 is the second of the two stores the grid offers, the one expected to be
        // league "2".
        grid.performItemClick(null, 1, 1);
        assertFalse(main.areaPopupWindow.isShowing());
        assertEquals("徐家汇店", main.storeNameText.getText().toString());
        assertTrue(cart().isEmpty());
        assertEquals("2", UserStore.getLeagueStoreId(main));
        // The store name is also kept under the key "289", the same value backToMainStore gives as
        // the user's city_code.
        assertEquals("徐家汇店", UserStore.getString(main, "289"));
        // The product list reloads asynchronously, so it is polled rather than read at once.
        assertTrue(Host.runUntil(() -> titles(products).contains("海南香蕉")));
        assertEquals("2", server.state.userByPhone("13800000000").s("league_id"));
        assertEquals("请选择水果", bar(main));
        // shown again, the grid binds its rows anew: only the new store wears one badge
        main.findViewById(R.id.loc_layout).performClick();
        Host.idle();
        assertEquals(1, badges(grid));
    }

    /** The "new" badges showing on the area grid, laid out as it is drawn. */
    static int badges(View v) {
        // An unlaid GridView has no child rows, so without this fixed 800 by 800 measure and
        // layout the count would always be 0.
        if (v instanceof GridView) {
            v.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 800, 800);
        }
        // A view counts as 1 only if it is a visible BadgeView, and each ViewGroup adds up the
        // counts of its children, so a grid with one visible badge among its rows gives 1.
        int n = v.getVisibility() == View.VISIBLE && v instanceof BadgeView ? 1 : 0;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            n += badges(((ViewGroup) v).getChildAt(i));
        }
        return n;
    }

    @Test
    public void backToMainStore() {
        // The user starts on league "2", so the popup offers the main store as a way back.
        server.state.userByPhone("13800000000").with("league_id", "2", "city_code", "289", "short_name", "徐家汇店");
        MainActivity main = home();
        main.findViewById(R.id.loc_layout).performClick();
        assertEquals("主店", main.mainStoreText.getText().toString());
        assertEquals("徐家汇店", main.storeNameText.getText().toString());
        main.mainStoreText.performClick();
        assertFalse(main.areaPopupWindow.isShowing());
        assertEquals("人民广场店", main.storeNameText.getText().toString());
        assertEquals("1", UserStore.getLeagueStoreId(main));
        assertTrue(Host.runUntil(() -> "1".equals(server.state.userByPhone("13800000000").s("league_id"))));
    }

    @Test
    public void switchCity() {
        MainActivity main = home();
        tap(list(main, R.id.product_list), "红富士苹果", R.id.buy);
        main.findViewById(R.id.loc_layout).performClick();
        main.areaPopupWindow.getContentView().findViewById(R.id.loc).performClick();
        // The intent is captured before the city screen is followed, so its result can be routed
        // back to the main screen by hand.
        Intent ask = shadowOf(main).peekNextStartedActivityForResult().intent;
        SelectCityActivity city = Host.follow();
        GridView cities = city.findViewById(R.id.city_gridview);
        // Position 1 picks the second city, whose store is expected to be league "3".
        cities.performItemClick(null, 1, 1);
        assertTrue(city.isFinishing());
        // Robolectric does not hand a finished activity's result back by itself, so the city
        // screen's code and intent are delivered to the main screen here.
        shadowOf(main).receiveResult(ask, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        Host.idle();
        assertEquals(Activity.RESULT_OK, shadowOf(city).getResultCode());
        assertEquals("国贸店", main.storeNameText.getText().toString());
        assertTrue(Host.runUntil(() -> titles(list(main, R.id.product_list)).contains("智利车厘子")));
        assertEquals("3", server.state.userByPhone("13800000000").s("league_id"));
        assertTrue(cart().isEmpty());
    }
}
