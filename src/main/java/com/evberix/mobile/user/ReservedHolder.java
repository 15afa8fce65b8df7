/*
 * Public final class with no members; it holds no state or behaviour.
 */
package com.evberix.mobile.user;

public final class ReservedHolder {

}
