/*
 * Holds one odds entry for prize settings: an int weight and an int count.
 */
package com.evberix.mobile.user.bean;

public class PrizeOdds {
    /**
     * Both ints default to 0, so an unset weight reads as zero.
     */
    private int weight;
    private int count;

    final TurntableData owner;

    public PrizeOdds(TurntableData owner) {
        this.owner = owner;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
