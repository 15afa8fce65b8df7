/*
 * Copies the task's current hour value into the header's hour view when run on the UI thread.
 */
package com.evberix.mobile.user.adapter;

class HourUpdater
        implements Runnable {
    final CountdownTask task;

    HourUpdater(CountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.holder.hourView.setText(this.task.hour + "");
        System.out.println("hour:" + this.task.hour);
    }
}
