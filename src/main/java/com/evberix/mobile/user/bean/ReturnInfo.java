/*
 * Serializable state of a return or exchange request: an int return_way, a note string and an int
 * return_status.
 */
package com.evberix.mobile.user.bean;

import java.io.Serializable;

/**
 * 退换货申请信息
 *
 */
public class ReturnInfo implements Serializable {
    /**
     * return_way and return_status are bare ints that default to 0; no constants here define their
     * values, so callers must agree on them.
     */
    private int return_way;
    private String return_note;//退换货备注
    private int return_status;

    public String getReturn_note() {
        return return_note;
    }

    public int getReturn_status() {
        return return_status;
    }

    public int getReturn_way() {
        return return_way;
    }

    public void setReturn_note(String return_note) {
        this.return_note = return_note;
    }

    public void setReturn_status(int return_status) {
        this.return_status = return_status;
    }

    public void setReturn_way(int return_way) {
        this.return_way = return_way;
    }
}
