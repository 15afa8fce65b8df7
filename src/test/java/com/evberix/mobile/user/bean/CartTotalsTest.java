/*
 * Unit tests of ShoppingCart and its price helpers. Each test takes the cart's own line map from
 * getItems and passes it back into every add, reduce, remove or recalculate call. They check item
 * counts, float totals rendered as short decimal text, limit messages, and how PriceTotals sums
 * its signed parts.
 */
package com.evberix.mobile.user.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Map;
import org.junit.Test;

public class CartTotalsTest {

    /**
     * The title is "苹果" plus the id, and it appears in the restriction message. A restriction of 0
     * sets no purchase cap.
     */
    private static ProductItem product(String id, float price, int stock, int restriction) {
        ProductItem item = new ProductItem();
        item.setId(id);
        item.setTitle("苹果" + id);
        item.setPrice(price);
        item.setKucun(stock);
        item.setRestriction(restriction);
        return item;
    }

    @Test
    public void addingAndReducingKeepsCountAndExactTotals() {
        ShoppingCart cart = new ShoppingCart();
        Map<Integer, CartProduct> items = cart.getItems();
        cart.addProduct(1, product("1", 0.1F, 10, 0), items);
        cart.addProduct(2, product("2", 0.2F, 10, 0), items);
        // Adding an id already in the map returns the same line with its quantity raised.
        CartProduct line = cart.addProduct(2, product("2", 0.2F, 10, 0), items);

        assertEquals("2", line.getNum());
        // 0.2 × 2 is shown as "0.4", with no float rounding noise.
        assertEquals("0.4", line.getStringTotalPrice());
        assertEquals(3, cart.getCount());
        // Count 1 + 2 = 3 units. Total 0.1 + 0.4 renders as "0.5".
        assertEquals("0.5", cart.getTotalAmountText());

        // Reducing a line from 1 to 0 returns it with quantity "0" and drops it from the map.
        CartProduct reduced = cart.reduceItem(1, items);
        assertEquals("0", reduced.getNum());
        assertFalse(items.containsKey(1));
        assertEquals(2, cart.getCount());
        assertEquals(0.4F, cart.getTotalAmount(), 0F);
        // An id not in the map makes reduceItem return null.
        assertNull(cart.reduceItem(9, items));

        cart.removeItem(2, items);
        assertTrue(cart.isEmpty());
        assertEquals(0, cart.getCount());
        assertEquals(0F, cart.getTotalAmount(), 0F);
    }

    @Test
    public void limitMessageChecksRestrictionBeforeStock() {
        ShoppingCart cart = new ShoppingCart();
        Map<Integer, CartProduct> items = cart.getItems();
        // An id with no line yields an empty message.
        assertEquals("", cart.getLimitMessage(items, 5));

        cart.addProduct(5, product("5", 2F, 10, 2), items);
        assertEquals("", cart.getLimitMessage(items, 5));
        cart.addProduct(5, product("5", 2F, 10, 2), items);
        // The second unit hits the restriction of 2, which names the product.
        assertEquals("苹果5产品限量购买,不能再多了", cart.getLimitMessage(items, 5));

        cart.addProduct(6, product("6", 2F, 1, 0), items);
        assertEquals("亲，由于库存限制，不能再多了", cart.getLimitMessage(items, 6));
        cart.addProduct(7, product("7", 2F, 0, 0), items);
        // With stock 0, even the first unit gets the stock message.
        assertEquals("亲，由于库存限制，不能再多了", cart.getLimitMessage(items, 7));
    }

    @Test
    public void recalculateRebuildsFromLinesAndPayableAddsEveryComponent() {
        ShoppingCart cart = new ShoppingCart();
        Map<Integer, CartProduct> items = cart.getItems();
        cart.addProduct(1, product("1", 3.5F, 10, 0), items);
        CartProduct line = items.get(1);
        line.setNum("4");
        // Setting the quantity directly skips the cart, so the line total is recomputed by hand:
        // 3.5 × 4 = 14.
        line.calculateTotalPrice();
        assertEquals("14", line.getStringTotalPrice());
        // Cart count and amount stay stale until recalculate rebuilds them from the lines.
        cart.recalculate(items);
        assertEquals(4, cart.getCount());
        assertEquals(14F, cart.getTotalAmount(), 0F);

        PriceTotals totals = cart.getPriceSummary();
        totals.totalPrice = 50F;
        totals.deduction = -2F;
        totals.discount = -5F;
        // Deduction and discount are added as signed values: 50 − 2 − 5 = 43.
        assertEquals(43F, totals.getDiscountedSubtotal(), 0F);
        totals.surcharge = -10F;
        totals.adjustment = 0.3F;
        totals.rebate = -0.1F;
        // 43 − 10 + 0.3 − 0.1 = 33.2.
        assertEquals(33.2F, cart.getTotalPrice(), 0F);
        assertEquals("33.2", cart.getTotalPriceText());
        totals.reset();
        assertEquals(0F, totals.getPayableTotal(), 0F);
    }

    @Test
    public void pricesAreShownWithoutTrailingZeros() {
        ProductItem item = product("3", 12F, 1, 0);
        item.setOriginal_price(10000000F);
        assertEquals("12", item.getStringPrice());
        // Ten million prints as plain digits, not in exponent form.
        assertEquals("10000000", item.getStringOriginal_price());
        item.setPrice(2.50F);
        assertEquals("2.5", item.getStringPrice());
    }
}
