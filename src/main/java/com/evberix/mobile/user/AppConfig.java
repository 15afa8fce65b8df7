/*
 * Holds compile-time build constants: debugging off, release build type, an empty flavor, and the
 * version code and name.
 */
package com.evberix.mobile.user;

public final class AppConfig {

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.evberix.mobile.user";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 5;
    public static final String VERSION_NAME = "1.1.4";
}
