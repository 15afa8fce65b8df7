/*
 * Serializable order record that gathers flat order fields with nested objects: an
 * ActivityVoucher, a Deliveryman, a list of ProductItem lines and a string array of activity
 * remarks. Most fields, including fees, statuses and times, are strings stored as given, so any
 * parsing or comparison is left to callers; only refund_status and send_type are ints. Getters and
 * setters pass values straight through, and the nested list and array are shared by reference
 * rather than copied.
 */
package com.evberix.mobile.user.bean;

import java.io.Serializable;
import java.util.List;

public class Order implements Serializable {

    /**
     * A fixed id keeps serialized orders readable after compatible field additions; serializing an
     * order also walks its nested Deliveryman and ProductItem objects, both of which implement
     * Serializable.
     */
    private static final long serialVersionUID = 1L;

    // activity
    private ActivityVoucher activity;
    // addr1
    private String addr1;
    // addr2
    private String addr2;
    // addr3
    private String addr3;
    // branch_id
    private String branch_id;
    // create_time
    private String create_time;
    // delivery_fee
    private String delivery_fee;
    // id
    private String id;
    // is_appraise
    private String is_appraise;
    // isyugou
    private String isyugou;
    // league_id
    private String league_id;
    // opstatus
    private String opstatus;
    // orderno
    private String orderno;
    // pay_status
    private String pay_status;
    // pay_type
    private String pay_type;
    // realname
    private String realname;
    // reciveTime
    private String reciveTime;
    // refund_status
    private int refund_status;
    // remark
    private String remark;
    // send_type
    private int send_type;
    // subject
    private List<ProductItem> subject;
    // tel
    private String tel;
    // total_fee
    private String total_fee;
    // user_id
    private String user_id;
    // deliveryman
    private Deliveryman deliveryman;
    //活动信息
    private String[] activity_remark;

    /**
     * Null until setActivity is called; callers must check before reading from it.
     */
    public ActivityVoucher getActivity() {
        return activity;
    }

    /**
     * Returns the stored array itself, so writing into it changes this order; it is null when
     * never set.
     */
    public String[] getActivity_remark() {
        return activity_remark;
    }

    /**
     * The address is kept as three separate parts with no joined form; callers combine addr1,
     * addr2 and addr3 themselves.
     */
    public String getAddr1() {
        return addr1;
    }

    public String getAddr2() {
        return addr2;
    }

    public String getAddr3() {
        return addr3;
    }

    public String getBranch_id() {
        return branch_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    /**
     * Fee comes back as a string, so arithmetic needs a parse first, and a null or non-numeric
     * value fails there rather than here.
     */
    public String getDelivery_fee() {
        return delivery_fee;
    }

    /**
     * Null until set, for example when no deliveryman has been attached to the order.
     */
    public Deliveryman getDeliveryman() {
        return deliveryman;
    }

    public String getId() {
        return id;
    }

    public String getIs_appraise() {
        return is_appraise;
    }

    public String getIsyugou() {
        return isyugou;
    }

    public String getLeague_id() {
        return league_id;
    }

    public String getOpstatus() {
        return opstatus;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getPay_status() {
        return pay_status;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getRealname() {
        return realname;
    }

    public String getReciveTime() {
        return reciveTime;
    }

    /**
     * An int unlike the string status fields, so an unset value reads as 0 and can't be told apart
     * from a stored 0.
     */
    public int getRefund_status() {
        return refund_status;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Also an int with 0 as its unset value.
     */
    public int getSend_type() {
        return send_type;
    }

    /**
     * Returns the list reference, so adding or removing lines through it alters this order's
     * subject.
     */
    public List<ProductItem> getSubject() {
        return subject;
    }

    public String getTel() {
        return tel;
    }

    /**
     * Total is a string like delivery_fee; it is not derived from subject or any other field.
     */
    public String getTotal_fee() {
        return total_fee;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setActivity(ActivityVoucher activity) {
        this.activity = activity;
    }

    /**
     * Stores the caller's array without copying, so later writes to that array show up here.
     */
    public void setActivity_remark(String[] activity_remark) {
        this.activity_remark = activity_remark;
    }

    public void setAddr1(String addr1) {
        this.addr1 = addr1;
    }

    public void setAddr2(String addr2) {
        this.addr2 = addr2;
    }

    public void setAddr3(String addr3) {
        this.addr3 = addr3;
    }

    public void setBranch_id(String branch_id) {
        this.branch_id = branch_id;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDelivery_fee(String delivery_fee) {
        this.delivery_fee = delivery_fee;
    }

    public void setDeliveryman(Deliveryman deliveryman) {
        this.deliveryman = deliveryman;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_appraise(String is_appraise) {
        this.is_appraise = is_appraise;
    }

    public void setIsyugou(String isyugou) {
        this.isyugou = isyugou;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }

    public void setOpstatus(String opstatus) {
        this.opstatus = opstatus;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setReciveTime(String reciveTime) {
        this.reciveTime = reciveTime;
    }

    public void setRefund_status(int refund_status) {
        this.refund_status = refund_status;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSend_type(int send_type) {
        this.send_type = send_type;
    }

    /**
     * Stores the caller's list without copying; the list and this order share the same lines.
     */
    public void setSubject(List<ProductItem> subject) {
        this.subject = subject;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
