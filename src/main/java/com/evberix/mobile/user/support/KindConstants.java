/*
 * Two integer kind codes, 1 and 2, shared as constants.
 */
package com.evberix.mobile.user.support;

/**
 * 种类标志
 */
public class KindConstants {

    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;

}
