/*
 * Schedules timeout reports on one shared Timer: after time milliseconds, a task reports code 1023
 * with the time elapsed since startTime, which must come from SystemClock.uptimeMillis. If
 * cancelTimer runs first, it cancels every pending task and drops the Timer, so the next schedule
 * creates a new one.
 */
package com.telbevik.keycustomer;

import android.os.SystemClock;

import java.util.Timer;
import java.util.TimerTask;

public class TimeoutReporter {
    public static Timer timer;

    public static synchronized void scheduleTimeout(final String tag, long time, int code,
                                final long startTime, final long freeSize, final long preRam) {
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                //超时
                ResultDispatcher.getInstance().reportResult(1023, tag,
                        ResultFactory.create(1023, "超时", "超时"), code, "1023",
                        "定时器超时", SystemClock.uptimeMillis() - startTime, freeSize, preRam, false);
            }
        }, time);
    }

    public static synchronized void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
