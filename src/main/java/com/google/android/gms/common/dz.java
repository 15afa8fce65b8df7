/*
 * Passes a byte array to cr's constructor and overrides b() with n.a's result.
 */
package com.google.android.gms.common;

final class dz extends cr {
    dz(byte[] b) {
        super(b);
    }

    @Override
    protected byte[] b() {
        return n.a("");
    }
}
