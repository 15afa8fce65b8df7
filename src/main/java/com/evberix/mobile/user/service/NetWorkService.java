/*
 * Keeps a NetworkChangeReceiver registered for connectivity-change broadcasts for as long as the
 * service lives. It is meant to be started rather than bound, since onBind returns null.
 */
package com.evberix.mobile.user.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;

/**
 * 网络状态监听服务
 */
public class NetWorkService extends Service {

    private NetworkChangeReceiver receiver;

    @Override
    public void onCreate() {
        super.onCreate();
        receiver = new NetworkChangeReceiver(this);
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate, and the same receiver object must be passed
        // back.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
