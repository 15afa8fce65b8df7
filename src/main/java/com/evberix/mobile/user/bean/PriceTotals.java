/*
 * Running price figures for a cart: six public float fields that callers update directly, and
 * three getters that sum them through DecimalMath.add2.
 */
package com.evberix.mobile.user.bean;

import com.evberix.mobile.user.util.DecimalMath;

public class PriceTotals {
    public float totalPrice;
    public float discount;
    public float deduction;
    public float surcharge;
    public float adjustment;
    public float rebate;

    public PriceTotals() {
    }

    /**
     * Sums the two group totals, so all six fields count toward the result.
     */
    public float getPayableTotal() {
        return DecimalMath.add2(getDiscountedSubtotal(), getAdjustedAmount());
    }

    /**
     * Every field is added and none subtracted, so a field lowers the result only if it holds a
     * negative value: totalPrice 10, deduction -2 and discount -1 sum to 7. Starting from add2(0,
     * totalPrice) sends totalPrice through add2 like the later terms.
     */
    public float getDiscountedSubtotal() {
        float amount = DecimalMath.add2(0.0F, totalPrice);
        amount = DecimalMath.add2(amount, deduction);
        amount = DecimalMath.add2(amount, discount);
        return amount;
    }

    /**
     * Sums surcharge, adjustment and rebate the same way; rebate is added, so a rebate only
     * reduces the total when stored as a negative number.
     */
    public float getAdjustedAmount() {
        float amount = DecimalMath.add2(0.0F, surcharge);
        amount = DecimalMath.add2(amount, adjustment);
        amount = DecimalMath.add2(amount, rebate);
        return amount;
    }

    /**
     * Zeroes all six fields at once.
     */
    public void reset() {
        totalPrice = 0.0F;
        discount = 0.0F;
        deduction = 0.0F;
        surcharge = 0.0F;
        adjustment = 0.0F;
        rebate = 0.0F;
    }
}
