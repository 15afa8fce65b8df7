/*
 * Passes its byte array to the cr constructor and overrides b to return n.a's result.
 */
package com.google.android.gms.common;

final class cu extends cr {
    cu(byte[] byteArrayBase) {
        super(byteArrayBase);
    }

    @Override
    protected byte[] b() {
        return n.a("");
    }
}
