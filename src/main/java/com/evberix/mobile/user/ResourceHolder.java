/*
 * Declares an empty final class with no members; its only constructor is the implicit public one
 * Java supplies.
 */
package com.evberix.mobile.user;

public final class ResourceHolder {
}
