/*
 * Compile-time switches, server base URLs and the logger level. The boolean, int and String fields
 * are constant expressions, so classes that read them must be recompiled after a change.
 */
package com.evberix.mobile.user.support;

import com.orhanobut.logger.LogLevel;

public class AppConfig {

    public static final boolean DEBUG = true;

    public static final boolean TEST_SERVER = false;

    public static final boolean ENABLE_CRASH_REPORT = false;

    public static final int DEFAULT_MODE = 0;

    public static final String API_BASE_URL = "http://api.shop.example/v/mobile_v3/";

    public static final String WEB_BASE_URL = "http://m.shop.example/";

    public static final LogLevel LOG_LEVEL = LogLevel.NONE;

}
