/*
 * Counts down to a time of day on the adapter's Timer thread. Once per second it computes the
 * hours, minutes and seconds left and posts HourUpdater, MinuteUpdater and SecondUpdater to the
 * header's views, so the text changes on the UI thread. The updaters read the hour, minute and
 * second fields, which run() overwrites on every pass. The loop ends when the remaining seconds
 * reach 0 or when setCancelled(true) is called.
 */
package com.evberix.mobile.user.adapter;

import java.util.Calendar;
import java.util.TimerTask;

/**
 * 倒计时线程，每1秒更新时间
 */
final class CountdownTask extends TimerTask {
        /**
         * Checked before every pass of the loop, so setting it stops the countdown within about
         * one second.
         */
        private boolean cancelled = false;
        ActivityViewHolder holder;
        long hour;
        long minute;
        long second;
        /**
         * The target as seconds since midnight, for example 52200 for 14:30.
         */
        private long targetSeconds;
        final ActivityProductAdapter adapter;

        public CountdownTask(ActivityProductAdapter adapter, long targetSeconds, ActivityViewHolder holder) {
            this.adapter = adapter;
            this.targetSeconds = targetSeconds;
            this.holder = holder;
        }

        public void setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
        }

        @Override
        public void run() {
            // Reads the wall clock only once, and the loop then counts down by one per pass. A
            // target at or before the current time of day gives no pass at all, which leaves the
            // views unchanged.
            long millis = System.currentTimeMillis();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(millis);
            this.hour = calendar.get(Calendar.HOUR_OF_DAY);
            this.minute = calendar.get(Calendar.MINUTE);
            this.second = calendar.get(Calendar.SECOND);
            System.out.println(this.hour + "," + this.minute + "," + this.second);
            // current uses the same scale as targetSeconds. With targetSeconds 52200 and current 52000,
            // 200 seconds are left, shown as 0 h 3 m 20 s.
            long current = this.hour * 3600L + this.minute * 60L + this.second;
            // 剩余时间的秒数
            for (long seconds = this.targetSeconds - current; (!(seconds <= 0)) && (!this.cancelled); seconds -= 1L) {
                this.hour = (seconds / 3600L);
                this.minute = (seconds % 3600L / 60L);
                this.second = (seconds % 3600L % 60L);
                // View.post queues each updater on the UI thread, the only thread allowed to
                // change a TextView.
                this.holder.hourView.post(new HourUpdater(this));
                this.holder.minuteView.post(new MinuteUpdater(this));
                this.holder.secondView.post(new SecondUpdater(this));
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }


}
