/*
 * Empty package-private class that declares no fields or methods.
 */
package com.evberix.mobile.user.wxapi;

class WXEntryActivity$1 {
}
