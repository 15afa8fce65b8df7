/*
 * Holds six text values that are set once in the constructor. There are no setters. Because all
 * six parameters are Strings, passing two of them in the wrong order still compiles.
 */
package com.evberix.mobile.user.bean;

/**
 * WeChat pay parameters from the server's pay reply.
 */
public class WxPayParams {
    private String appid;
    private String noncestr;
    /**
     * packageValue stands in for the name package, which is a Java keyword and cannot be used as a
     * field name.
     */
    private String packageValue;
    private String prepayid;
    private String timestamp;
    private String sign;

    public WxPayParams(String appid, String noncestr, String packageValue, String prepayid,
            String timestamp, String sign) {
        this.appid = appid;
        this.noncestr = noncestr;
        this.packageValue = packageValue;
        this.prepayid = prepayid;
        this.timestamp = timestamp;
        this.sign = sign;
    }

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
