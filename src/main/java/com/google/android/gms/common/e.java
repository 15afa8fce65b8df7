package com.google.android.gms.common;

import android.content.Intent;

public class e extends k {
    private final int zzHm;

    e(int connectionStatusCode, String message, Intent pendingIntent) {
        super(message, pendingIntent);
        this.zzHm = connectionStatusCode;
    }

    public int getConnectionStatusCode() {
        return this.zzHm;
    }
}
