/*
 * Dialog button handler that closes the alert shown through Navigator, whichever button index it
 * receives.
 */
package com.evberix.mobile.user;

import android.content.DialogInterface;

import com.evberix.mobile.user.support.Navigator;

class CancelClickListener implements DialogInterface.OnClickListener {

    final PersonalSettingsActivity activity;

    CancelClickListener(PersonalSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        Navigator.dismissAlert();
    }
}
