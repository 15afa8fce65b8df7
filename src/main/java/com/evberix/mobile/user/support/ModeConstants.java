/*
 * Three integer mode codes, with 0 as the default.
 */
package com.evberix.mobile.user.support;

public class ModeConstants {

    public static final int MODE_DEFAULT = 0;
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;
}
