/*
 * Hands its array to cr unchanged; b() returns whatever n.a produces.
 */
package com.google.android.gms.common;

final class ew extends cr {
    ew(byte[] array) {
        super(array);
    }

    @Override
    protected byte[] b() {
        return n.a("");
    }
}
