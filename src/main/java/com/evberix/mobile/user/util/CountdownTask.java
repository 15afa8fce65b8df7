/*
 * Timer task that counts CountdownHelper.countdown down to zero once per second, posting a
 * CountdownUpdater to countdownView after each step.
 */
package com.evberix.mobile.user.util;

import java.util.TimerTask;

final class CountdownTask extends TimerTask {
    @Override
    public void run() {
        // The whole countdown runs inside one run call; starting at 3 it posts three updates and
        // ends about three seconds later.
        while (CountdownHelper.countdown > 0) {
            CountdownHelper.countdown--;
            CountdownHelper.countdownView.post(new CountdownUpdater(this));
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
