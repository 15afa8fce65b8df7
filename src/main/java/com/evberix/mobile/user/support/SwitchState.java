/*
 * Enabled and disabled codes, 1 and 0. These static ints are not final, so they can be reassigned.
 */
package com.evberix.mobile.user.support;

/**
 * 开关
 */
public class SwitchState {

    public static int enabledFlag=1;
    public static int disabledFlag=0;
}
