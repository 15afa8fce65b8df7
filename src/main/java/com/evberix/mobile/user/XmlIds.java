/*
 * Holds a single int constant, gtm_analytics, which javac inlines into readers.
 */
package com.evberix.mobile.user;

public final class XmlIds {
    public static final int gtm_analytics = 2131034112;
}
