/*
 * Holds one int constant; as a compile-time constant, it is copied into each class that uses it.
 */
package com.evberix.mobile.user;

public final class MenuResources {
    public static final int menu_list = 2131427328;
}
