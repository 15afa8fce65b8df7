package com.evberix.mobile.user.util;

import android.widget.Button;

import java.util.Timer;

/**
 * State of the SMS code countdown shown on the code button, run by CountdownTask.
 */
public class CountdownHelper {

    static int countdown;
    static Button countdownView;
    private static Timer timer;

    /**
     * Disables the button and counts down from 60 seconds; CountdownUpdater re-enables it at 0.
     */
    public static void startCountdown(Button button) {
        clear();
        countdownView = button;
        countdown = 60;
        button.setEnabled(false);
        timer = new Timer(true);
        timer.schedule(new CountdownTask(), 0, 1000);
    }

    public static void clear() {
        countdown = 0;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
