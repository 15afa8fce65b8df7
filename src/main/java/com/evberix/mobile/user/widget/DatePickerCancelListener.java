/*
 * Click handler that dismisses the owning DatePickerPopup without reporting any delivery time to
 * its callback.
 */
package com.evberix.mobile.user.widget;

import android.view.View;

class DatePickerCancelListener implements View.OnClickListener {
    final DatePickerPopup popup;

    DatePickerCancelListener(DatePickerPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
