/*
 * Copies the task's current minute value into the header's minute view when run on the UI thread.
 */
package com.evberix.mobile.user.adapter;

class MinuteUpdater
        implements Runnable {
    final CountdownTask task;

    MinuteUpdater(CountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.holder.minuteView.setText(this.task.minute + "");
        System.out.println("minute:" + this.task.minute);
    }
}
