/*
 * Integer on and off flag values, 1 and 0.
 */
package com.evberix.mobile.user.support;

/**
 * flag
 *
 */
public class StatusFlags {

    public static final int FLAG_ON = 1;
    public static final int FLAG_OFF = 0;

}
