/*
 * A checked exception that carries the status code of a recoverable Play services error together
 * with the intent that can repair it.
 */
package com.google.android.gms.common;

import android.content.Intent;

public class GooglePlayServicesRepairableException extends UserRecoverableException {
    private final int connectionStatusCode;

    /**
     * The constructor is package-private, so only this package creates these.
     */
    GooglePlayServicesRepairableException(int connectionStatusCode, String message, Intent pendingIntent) {
        super(message, pendingIntent);
        this.connectionStatusCode = connectionStatusCode;
    }

    public int getConnectionStatusCode() {
        return this.connectionStatusCode;
    }
}
