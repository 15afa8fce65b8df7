/*
 * Integer values 1 and 0 for valid and invalid flags.
 */
package com.evberix.mobile.user.support;

/**
 * 布尔
 *
 */
public class BoolFlags {

    public static final int VALID_FLAG = 1;
    public static final int INVALID_FLAG = 0;

}
