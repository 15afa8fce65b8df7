/*
 * Copies the task's current second value into the header's second view when run on the UI thread.
 */
package com.evberix.mobile.user.adapter;

class SecondUpdater
        implements Runnable {
    final CountdownTask task;

    SecondUpdater(CountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.holder.secondView.setText(this.task.second + "");
        System.out.println("second:" + this.task.second);
    }
}
