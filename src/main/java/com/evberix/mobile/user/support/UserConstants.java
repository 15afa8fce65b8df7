/*
 * Shared codes: fruit type names such as the "normal" value passed as the fruit_type extra,
 * negative code strings, level and choice values, voucher page states and image cache key names.
 */
package com.evberix.mobile.user.support;

public class UserConstants {

    public final static String TYPE_NORMAL = "normal";
    public final static String TYPE_GROUPBUY = "groupbuy";
    public final static String TYPE_SPECIAL = "special";
    public final static String TYPE_PACKAGE = "package";

    public final static String CODE_MINUS_2 = "-2";
    public final static String CODE_MINUS_4 = "-4";
    public final static String CODE_MINUS_3 = "-3";

    public final static int LEVEL_1 = 1;
    public final static int LEVEL_2 = 2;
    public final static int LEVEL_3 = 3;
    public final static int LEVEL_0 = 0;
    public final static int LEVEL_4 = 4;

    public final static int LEVEL_5 = 5;

    public final static String CHOICE_1 = "1";
    public final static String CHOICE_2 = "2";
    public final static String CHOICE_3 = "3";


    /**
     * These two states and the two cache keys below are not final, so any code can change them for
     * the whole process.
     */
    public static int pickVoucherState=1;
    public static int browseVoucherState=2;

    /**
     * 头像缓存
     */
    public static String AVATAR_CACHE_KEY = "mobile_user_avatar";
    /**
     * 退货图片缓存
     */
    public static String RETURN_CACHE_KEY = "mobile_user_return";
}
