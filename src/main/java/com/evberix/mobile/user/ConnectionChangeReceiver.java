/*
 * Listens for connectivity broadcasts and tells the user, by toast and log line, whether the
 * network is now usable. It asks the application object for the current state rather than reading
 * it from the intent.
 */
package com.evberix.mobile.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.evberix.mobile.user.support.Navigator;

public class ConnectionChangeReceiver extends BroadcastReceiver {
    private static final String logTag = "ConnectionChangeReceiver";
    public static final String connectivityChangeAction = "android.net.conn.CONNECTIVITY_CHANGE";

    public ConnectionChangeReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(logTag, intent.getAction());

        if (connectivityChangeAction.equals(intent.getAction())) {
            // The application context must be the BingoApplication subclass, or this cast throws.
            if (((BingoApplication)context.getApplicationContext()).isNetworkAvailable(context)) {
                Navigator.showToast(context, "网络已连接");
                Log.i(logTag, "网络已连接");
            } else {
                Navigator.showToast(context, "当前网络不可用");
                Log.i(logTag, "当前网络不可用");
            }
        }

    }
}
