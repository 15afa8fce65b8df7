/*
 * Reacts to connectivity broadcasts by asking the application whether a network is available, then
 * shows a toast and logs a connected or unavailable message. Every received action is logged
 * first, but only the connectivity action leads to a message.
 */
package com.evberix.mobile.user.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

import com.evberix.mobile.user.BingoApplication;
import com.evberix.mobile.user.support.Navigator;
import com.evberix.mobile.user.util.UserLogger;

class NetworkChangeReceiver extends BroadcastReceiver {

    final NetWorkService service;

    NetworkChangeReceiver(NetWorkService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(UserLogger.DEFAULT_TAG, intent.getAction());
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // The cast needs the app's application class to be BingoApplication; any other class
            // raises ClassCastException here.
            BingoApplication application = (BingoApplication) context.getApplicationContext();
            if (application.isNetworkAvailable(context)) {
                Navigator.showToast(context, "网络已连接");
                Log.i(UserLogger.DEFAULT_TAG, "网络已连接");
            } else {
                Navigator.showToast(context, "当前网络不可用");
                Log.i(UserLogger.DEFAULT_TAG, "当前网络不可用");
            }
        }
    }
}
