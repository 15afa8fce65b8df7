/*
 * Holds the daily and total limits, extra chances and an array of PrizeOdds for one activity.
 */
package com.evberix.mobile.user.bean;

public class PrizeSetting {
    /**
     * The int limits read 0 until set; nothing here says how 0 should be treated.
     */
    private int dailyLimit;
    private int totalLimit;
    private int extraChances;
    /**
     * The array is stored and returned by reference, so changes to its elements show through every
     * holder; it is null until setOdds.
     */
    private PrizeOdds[] odds;

    final TurntableData owner;

    public PrizeSetting(TurntableData owner) {
        this.owner = owner;
    }

    public int getDailyLimit() {
        return dailyLimit;
    }

    public void setDailyLimit(int dailyLimit) {
        this.dailyLimit = dailyLimit;
    }

    public void setOdds(PrizeOdds[] odds) {
        this.odds = odds;
    }

    public int getTotalLimit() {
        return totalLimit;
    }

    public void setTotalLimit(int totalLimit) {
        this.totalLimit = totalLimit;
    }

    public int getExtraChances() {
        return extraChances;
    }

    public void setExtraChances(int extraChances) {
        this.extraChances = extraChances;
    }

    public PrizeOdds[] getOdds() {
        return odds;
    }

}
