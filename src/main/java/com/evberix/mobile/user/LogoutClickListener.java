/*
 * Confirm handler for the logout dialog. It closes the alert, shows a progress dialog and sends
 * the logout request; LogoutCallback handles the reply and dismisses that progress dialog
 * whichever way the request ends.
 */
package com.evberix.mobile.user;

import android.content.DialogInterface;

import com.evberix.mobile.user.net.BingoRequests;
import com.evberix.mobile.user.support.Navigator;

class LogoutClickListener implements DialogInterface.OnClickListener {

    final PersonalSettingsActivity activity;

    LogoutClickListener(PersonalSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        Navigator.dismissAlert();
        Navigator.showProgress(activity, "\u6b63\u5728\u6ce8\u9500...");
        BingoRequests.logout(activity, activity.app.getAppConfig(), "Api/Users/logout", new LogoutCallback(this));
    }
}
