/*
 * UI-side step of the countdown: it shows the remaining seconds on CountdownHelper.countdownView
 * and, once the count reaches zero, switches the view to the retry text and enables it again.
 */
package com.evberix.mobile.user.util;

class CountdownUpdater implements Runnable {
    final CountdownTask countdownTask;

    CountdownUpdater(CountdownTask countdownTask) {
        this.countdownTask = countdownTask;
    }

    @Override
    public void run() {
        CountdownHelper.countdownView.setText(CountdownHelper.countdown + "秒");
        // Zero overwrites the seconds text set just above; for example, a count of 1 shows "1秒",
        // and then 0 shows the retry label.
        if (CountdownHelper.countdown == 0) {
            CountdownHelper.countdownView.setText("重试");
            CountdownHelper.countdownView.setEnabled(true);
        }
    }
}
