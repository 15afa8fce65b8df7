/*
 * Serializable product record that carries names, images, counts and limits alongside several
 * prices stored as floats or strings. The getString* methods turn the float prices into display
 * text by appending the float to an empty string and passing that text to
 * DecimalMath.stripTrailingZeros. A few fields start with non-null defaults (content, danwei,
 * danwei_intro and shichangjia as empty strings, status as -1), while every other reference field
 * is null until set. ShoppingCart copies title, thu_img, danwei, price, id, kucun, restriction and
 * is_allow_buy from an item into its cart entries.
 */
package com.evberix.mobile.user.bean;

import com.evberix.mobile.user.util.DecimalMath;
import java.io.Serializable;
import java.util.List;

public class ProductItem implements Serializable {

    /**
     * A fixed id keeps serialized items readable after compatible field additions such as new
     * prices.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Plain checked flag, false until setCheck is called.
     */
    private boolean isCheck;
    // add_price
    private String add_price;
    // cid
    private String cid;
    // content
    private String content = "";
    // danwei
    private String danwei = "";
    // danwei_intro
    private String danwei_intro = "";
    // id
    private String id;
    // img
    private String img;
    // is_allow_buy
    private int is_allow_buy;
    // is_buy
    private int is_buy;
    // is_free
    private String is_free;
    // jian_maxcount
    private int jian_maxcount;
    // jian_price
    private float jian_price;
    // kucun
    private int kucun;
    // maxcount
    private int maxcount;
    // nowprice
    private String nowprice;
    // pid
    private String pid;
    // price
    private float price;
    /**
     * Initialised to "" so getShichangjia never returns null unless a caller stores null.
     */
    private String shichangjia = "";
    // price_intro
    private String price_intro;
    // restriction
    private int restriction;
    // rule
    private List<PriceTier> rule;
    // subtitle
    private String subtitle;
    // thu_img
    private String thu_img;
    // title
    private String title;
    // tongzhi
    private int tongzhi;
    // tuan_type
    private int tuan_type;
    // video_path
    private String video_path;
    // ygcount
    private int ygcount;
    // ygendtime
    private String ygendtime;
    // ygprice
    private float ygprice;
    /**
     * Quantity is held as a string; callers must parse it before doing arithmetic.
     */
    private String num;
    /**
     * Starts at -1, so a status that was never set can be told apart from a stored 0.
     */
    private int status = -1;

    public String getAdd_price() {
        return add_price;
    }

    public String getCid() {
        return cid;
    }

    public String getContent() {
        return content;
    }

    public String getDanwei() {
        return danwei;
    }

    public String getDanwei_intro() {
        return danwei_intro;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getIs_allow_buy() {
        return is_allow_buy;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public String getIs_free() {
        return is_free;
    }

    public int getJian_maxcount() {
        return jian_maxcount;
    }

    public float getJian_price() {
        return jian_price;
    }

    public int getKucun() {
        return kucun;
    }

    public int getMaxcount() {
        return maxcount;
    }

    public String getNowprice() {
        return nowprice;
    }

    public String getNum() {
        return num;
    }

    /**
     * Null until setOldPrice is called; unlike original_price it is a string.
     */
    public String getOldPrice() {
        return oldPrice;
    }

    public float getOriginal_price() {
        return original_price;
    }

    public String getPid() {
        return pid;
    }

    public float getPrice() {
        return price;
    }

    public String getPrice_intro() {
        return price_intro;
    }

    public int getRestriction() {
        return restriction;
    }

    /**
     * Returns the stored list of PriceTier entries by reference, null until set.
     */
    public List<PriceTier> getRule() {
        return rule;
    }

    public String getShichangjia() {
        return shichangjia;
    }

    public int getStatus() {
        return status;
    }

    /**
     * A float of 12 becomes the text "12.0" and a float of 3.5 becomes "3.5" before
     * stripTrailingZeros sees it; values of ten million or more come out in exponent form such as
     * "1.0E7".
     */
    public String getStringOriginal_price() {
        return DecimalMath.stripTrailingZeros(getOriginal_price() + "");
    }

    /**
     * Same conversion applied to price.
     */
    public String getStringPrice() {
        return DecimalMath.stripTrailingZeros(getPrice() + "");
    }

    /**
     * Same conversion applied to ygprice.
     */
    public String getStringYgprice() {
        return DecimalMath.stripTrailingZeros(getYgprice() + "");
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getThu_img() {
        return thu_img;
    }

    public String getTitle() {
        return title;
    }

    public int getTongzhi() {
        return tongzhi;
    }

    public int getTuan_type() {
        return tuan_type;
    }

    public String getVideo_path() {
        return video_path;
    }

    public int getYgcount() {
        return ygcount;
    }

    public String getYgendtime() {
        return ygendtime;
    }

    public float getYgprice() {
        return ygprice;
    }

    /**
     * False until setCheck(true) is called.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setAdd_price(String add_price) {
        this.add_price = add_price;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDanwei(String danwei) {
        this.danwei = danwei;
    }

    public void setDanwei_intro(String danwei_intro) {
        this.danwei_intro = danwei_intro;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIs_allow_buy(int is_allow_buy) {
        this.is_allow_buy = is_allow_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }

    public void setJian_maxcount(int jian_maxcount) {
        this.jian_maxcount = jian_maxcount;
    }

    public void setJian_price(float jian_price) {
        this.jian_price = jian_price;
    }

    public void setKucun(int kucun) {
        this.kucun = kucun;
    }

    public void setMaxcount(int maxcount) {
        this.maxcount = maxcount;
    }

    public void setNowprice(String nowprice) {
        this.nowprice = nowprice;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public void setOriginal_price(float original_price) {
        this.original_price = original_price;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setPrice_intro(String price_intro) {
        this.price_intro = price_intro;
    }

    public void setRestriction(int restriction) {
        this.restriction = restriction;
    }

    public void setRule(List<PriceTier> rule) {
        this.rule = rule;
    }

    public void setShichangjia(String shichangjia) {
        this.shichangjia = shichangjia;
    }

    /**
     * Any int is accepted; passing -1 brings the item back to its initial status.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setThu_img(String thu_img) {
        this.thu_img = thu_img;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTongzhi(int tongzhi) {
        this.tongzhi = tongzhi;
    }

    public void setTuan_type(int tuan_type) {
        this.tuan_type = tuan_type;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }

    public void setYgcount(int ygcount) {
        this.ygcount = ygcount;
    }

    public void setYgendtime(String ygendtime) {
        this.ygendtime = ygendtime;
    }

    public void setYgprice(float ygprice) {
        this.ygprice = ygprice;
    }

    /**
     * Declared after the methods; Java gives field position no meaning, so it behaves like the
     * other fields and defaults to 0.
     */
    private float original_price;
    /**
     * Null until set, like the other string fields without a default.
     */
    private String oldPrice;
}
