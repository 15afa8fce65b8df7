/*
 * Holds a remark string and a save string, both null until set, with nothing here linking one to
 * the other.
 */
package com.evberix.mobile.user.bean;

import java.io.Serializable;

public class OrderRemark implements Serializable {
    private String remark;
    private String save;

    public String getRemark() {
        return remark;
    }

    public String getSave() {
        return save;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSave(String save) {
        this.save = save;
    }
}
