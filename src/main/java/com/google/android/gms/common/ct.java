/*
 * Passes its byte array to the cr constructor and overrides b to return n.a's result.
 */
package com.google.android.gms.common;

final class ct extends cr {
    ct(byte[] byteArrayBase) {
        super(byteArrayBase);
    }

    @Override
    protected byte[] b() {
        return n.a("");
    }
}
