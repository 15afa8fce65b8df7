/*
 * Keeps a running item count and a running total for cart entries held in a map that the caller
 * passes in, writing money figures into a shared PriceTotals. Adding goes through addProduct,
 * which makes the entry once and then increments it; increaseItem, reduceItem and removeItem each
 * change one entry and update count and totalPrice in step, so calls must all use the same map for
 * the running figures to match it. recalculate rebuilds both figures from a map when they may have
 * drifted, and getLimitMessage checks an entry against its limits before the caller adds more.
 * Only totalPrice of the summary is written here; discount and the other adjustments come from
 * callers through getPriceSummary.
 */
package com.evberix.mobile.user.bean;

import com.evberix.mobile.user.util.DecimalMath;
import java.util.LinkedHashMap;
import java.util.Map;

public class ShoppingCart {
    private int count = 0;
    private float totalDiscount = 0.0F;
    private float totalSaving = 0.0F;
    /**
     * Insertion-ordered map, so iteration follows the order entries were put in; it is separate
     * from the maps passed into the add and remove methods.
     */
    private Map<Integer, CartProduct> items = new LinkedHashMap<>();
    /**
     * Shared with callers through getPriceSummary, so totals they set on it feed into
     * getTotalPrice.
     */
    private PriceTotals summary = new PriceTotals();

    public ShoppingCart() {
    }

    /**
     * Copies the listed fields from the product only when the id is absent, then puts the new
     * entry in the map; if the id exists it returns null and leaves the existing entry untouched.
     */
    private CartProduct createEntry(Map<Integer, CartProduct> cartItems, Integer cartProductId, ProductItem product) {
        CartProduct newEntry = null;
        if (!cartItems.containsKey(cartProductId)) {
            newEntry = new CartProduct();
            newEntry.setTitle(product.getTitle());
            newEntry.setThu_img(product.getThu_img());
            newEntry.setUnit(product.getDanwei());
            newEntry.setPrice(product.getPrice());
            newEntry.setId(product.getId());
            newEntry.setKucun(product.getKucun());
            newEntry.setRestriction(product.getRestriction());
            newEntry.setProductId(cartProductId);
            newEntry.setIs_allow_buy(product.getIs_allow_buy());
            cartItems.put(cartProductId, newEntry);
        }

        return newEntry;
    }

    /**
     * Takes a whole line out of the totals, given its quantity. Price 3.5 with 4 units
     * lowers count by 4 and totalPrice by 14.
     */
    private void subtractPrice(float price, int quantity) {
        count -= quantity;
        float reduced = DecimalMath.multiply2(price, quantity);
        summary.totalPrice = DecimalMath.subtract2(summary.totalPrice, reduced);
    }

    /**
     * Adds one unit at the entry's unit price: price 3.5 raises count by 1 and totalPrice by 3.5.
     */
    private void addItemTotals(CartProduct entry) {
        count += 1;
        summary.totalPrice = DecimalMath.add2(summary.totalPrice, entry.getPrice());
    }

    /**
     * Mirror of addItemTotals: one unit and one unit price come off the totals.
     */
    private void removeItemTotals(CartProduct entry) {
        count -= 1;
        summary.totalPrice = DecimalMath.subtract2(summary.totalPrice, entry.getPrice());
    }

    /**
     * Calling createEntry first guarantees the map holds the id, which increaseItem needs; a
     * second add for the same id just bumps its quantity.
     */
    public CartProduct addProduct(Integer cartProductId, ProductItem product, Map<Integer, CartProduct> cartItems) {
        createEntry(cartItems, cartProductId, product);
        return this.increaseItem(cartItems, cartProductId);
    }

    /**
     * Returns null when the id is absent. With a quantity of 1 the next value is 0, so the entry
     * leaves the map but is still returned with num "0", while count drops by 1 and totalPrice by
     * one unit price.
     */
    public CartProduct reduceItem(Integer cartProductId, Map<Integer, CartProduct> cartItems) {
        CartProduct entry = cartItems.get(cartProductId);
        if (entry == null) {
            return null;
        } else {
            int nextValue = entry.getIntegerNum() - 1;
            if (nextValue <= 0) {
                // remove hands back the same entry that get found, so the lines below still have
                // an object to update after it leaves the map.
                entry = cartItems.remove(cartProductId);
            }

            entry.setNum(nextValue + "");
            entry.calculateTotalPrice();
            removeItemTotals(entry);
            return entry;
        }
    }

    /**
     * An empty string means another unit may be added. A restriction of 0 skips the limit check;
     * otherwise quantity 3 against restriction 3 gives a message that starts with the entry's
     * title. Failing that, the second message appears when quantity has reached kucun or kucun is
     * 0 or less, so quantity 2 with kucun 2 yields it.
     */
    public String getLimitMessage(Map<Integer, CartProduct> cartItems, Integer cartProductId) {
        String msg = "";
        if (!cartItems.containsKey(cartProductId)) {
            msg = "";
        } else {
            CartProduct entry = cartItems.get(cartProductId);
            // The title message takes priority: when both the restriction and kucun are reached,
            // only it is returned.
            if (entry.getIntegerNum() >= entry.getRestriction() && entry.getRestriction() != 0) {
                msg = entry.getTitle() + "产品限量购买,不能再多了";
            } else if (!(entry.getIntegerNum() < entry.getKucun() && entry.getKucun() > 0)) {
                // 没有库存或已达到库存上限
                msg = "亲，由于库存限制，不能再多了";
            }
        }

        return msg;
    }

    /**
     * Sets count and totalPrice from scratch out of each entry's quantity and its own total price,
     * which replaces any drift from the incremental updates; the other summary fields keep their
     * values.
     */
    public void recalculate(Map<Integer, CartProduct> cartItems) {
        count = 0;
        summary.totalPrice = 0.0F;

        for (Map.Entry<Integer, CartProduct> entry : cartItems.entrySet()) {
            CartProduct item = entry.getValue();
            summary.totalPrice = DecimalMath.add2(summary.totalPrice, item.getFloatTotalPrice());
            count += item.getIntegerNum();
        }

    }

    /**
     * Checks the cart's own items map, not a map passed to the other methods.
     */
    public boolean isEmpty() {
        return this.items == null || this.items.isEmpty();
    }

    /**
     * The id must already be in the map, or entry is null and the next line throws. The int sum is
     * built before the string join, so quantity 2 becomes "3", not "21".
     */
    public CartProduct increaseItem(Map<Integer, CartProduct> cartItems, Integer cartProductId) {
        CartProduct entry = cartItems.get(cartProductId);
        entry.setNum(entry.getIntegerNum() + 1 + "");
        entry.calculateTotalPrice();
        addItemTotals(entry);
        return entry;
    }

    /**
     * Empties only the cart's own items map; count and the summary totals keep their values.
     */
    public void clear() {
        if (this.items != null) {
            this.items.clear();
        }

    }

    /**
     * Does nothing for an unknown id. The line comes off the totals at unit price times quantity,
     * before the entry leaves the map.
     */
    public void removeItem(Integer cartProductId, Map<Integer, CartProduct> cartItems) {
        CartProduct entry = cartItems.get(cartProductId);
        if (entry != null) {
            subtractPrice(entry.getPrice(), entry.getIntegerNum());
            cartItems.remove(cartProductId);
        }

    }

    public int getCount() {
        return this.count;
    }

    /**
     * Text form of getTotalPrice, which includes every summary adjustment.
     */
    public String getTotalPriceText() {
        return DecimalMath.stripTrailingZeros(getTotalPrice() + "");
    }

    /**
     * Sum of all six summary fields, not just the item total kept by this class.
     */
    public float getTotalPrice() {
        return summary.getPayableTotal();
    }

    /**
     * Item total alone, before any discount, deduction or other adjustment.
     */
    public float getTotalAmount() {
        return summary.totalPrice;
    }

    public String getTotalAmountText() {
        return DecimalMath.stripTrailingZeros(getTotalAmount() + "");
    }

    /**
     * Item total plus deduction and discount, without surcharge, adjustment or rebate.
     */
    public float getPayableAmount() {
        return summary.getDiscountedSubtotal();
    }

    /**
     * Returns the map itself, so changes made through it are not reflected in count or the totals
     * until recalculate runs.
     */
    public Map<Integer, CartProduct> getItems() {
        return this.items;
    }

    public PriceTotals getPriceSummary() {
        return this.summary;
    }
}
