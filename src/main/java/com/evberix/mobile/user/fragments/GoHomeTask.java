/*
 * Runnable posted by WebBridge to the host handler; it starts MainActivity from the host's
 * activity with the "position" extra set to 0.
 */
package com.evberix.mobile.user.fragments;

import android.content.Intent;

import com.evberix.mobile.user.MainActivity;

class GoHomeTask implements Runnable {
    final WebBridge bridge;

    GoHomeTask(WebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        Intent intent = new Intent(bridge.host.getActivity(), MainActivity.class);
        intent.putExtra("position", 0);
        bridge.host.startActivity(intent);
    }
}
