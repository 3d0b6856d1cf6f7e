/*
 * Runs a countdown for a named flag on a java.util.Timer, with one repeating tick task and one end
 * task. Each tick and the final end are forwarded to a TimerCallback on the UI thread through
 * HandlerUtils. The deadline for each flag is kept in the static map TimerConfig.TimerHisData,
 * which every instance shares. Restarting a flag before its deadline therefore resumes the old
 * deadline instead of starting again. startCountDown must come first, because it sets the callback
 * that both forwarding methods read.
 */
package com.telbevik.android.cms.utils.titme;

import com.telbevik.android.cms.utils.HandlerUtils;
import com.telbevik.android.cms.utils.titme.callback.TimerCallback;
import com.telbevik.android.cms.utils.titme.callback.TimerLogicEndCallback;
import com.telbevik.android.cms.utils.titme.callback.TimerLogicStartCallback;
import com.telbevik.android.cms.utils.titme.presenter.TimerConfig;
import com.telbevik.android.cms.utils.titme.presenter.TimerEndLogic;
import com.telbevik.android.cms.utils.titme.presenter.TimerStartLogic;

import java.util.Date;
import java.util.Map;
import java.util.Timer;

public class TimerMar implements TimerLogicStartCallback, TimerLogicEndCallback {

    /**
     * Holds one Timer per instance; each start cancels the old Timer and creates a new one.
     */
    private Timer mTimer;

    /**
     * Tick period in milliseconds between refTimeCallback calls.
     */
    private long mInterval;

    /**
     * Length in milliseconds of a fresh countdown, added to the current time to make a new
     * deadline.
     */
    private long mTime;

    private TimerCallback mTimerCallback;


    public TimerMar(long interval, long time) {
        mInterval = interval;
        mTime = time;
    }

    private void startTime(String flag, int state, long end, long dealy, TimerCallback timerCallback) {
        // Cancelling first stops the tasks of any earlier countdown from this instance, so they do
        // not keep firing.
        stopTimer();
        mTimer = new Timer();
        TimerStartLogic timerStartLogic = new TimerStartLogic(flag, state, end, this);
        // The first tick comes after dealy ms, then one every mInterval ms, until the end task
        // cancels the Timer.
        mTimer.schedule(timerStartLogic, dealy, mInterval);

        // The end task gets the Timer itself so that, when it fires at the deadline, it can cancel
        // the tick task as well.
        TimerEndLogic timerEndLogic = new TimerEndLogic(mTimer, flag, end, this);
        Date date = new Date(end);
        mTimer.schedule(timerEndLogic, date);
    }

    /**
     * 结束的回调
     */
    @Override

    public void endTimerCallback(final String flag) {
        // Timer tasks run on the Timer's own thread, so the call is posted to the UI thread before
        // it reaches the listener.
        HandlerUtils.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTimerCallback.endTimerCallback(flag);
            }
        });
    }

    /**
     * Returns true only while a stored deadline for this flag is still in the future, and leaves
     * the map unchanged.
     */
    public boolean isOldCoustTime(String flag) {
        long systemTime = System.currentTimeMillis();
        long mLastEndTime = 0;
        if (TimerConfig.TimerHisData != null && TimerConfig.TimerHisData.get(flag) != null) {
            mLastEndTime = TimerConfig.TimerHisData.get(flag);
        }

        return mLastEndTime > systemTime;
    }

    /**
     * 时间回调
     */
    @Override
    public void refTimeCallback(final String flag, final int state, final long hour, final long min, final long sed) {

        HandlerUtils.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTimerCallback.refTimeCallback(flag, state, hour, min, sed);
            }
        });
    }

    public void startCountDown(String flag, int state, long startTime, TimerCallback TimerCallback) {
        mTimerCallback = TimerCallback;
        long systemTime = System.currentTimeMillis();//系统当前时间

        long mLastEndTime = 0;//过期时间戳
        if (TimerConfig.TimerHisData != null && TimerConfig.TimerHisData.get(flag) != null) {
            mLastEndTime = TimerConfig.TimerHisData.get(flag);
        }
        // An absent deadline (0) or a past deadline starts a new one. For example, with mTime
        // 60000 at time 1000000 the deadline is 1060000. Calling again 20 s later reuses 1060000,
        // so 40 s remain.
        if (mLastEndTime < systemTime) {
            mLastEndTime = systemTime + mTime;
            if (TimerConfig.TimerHisData != null) {
                TimerConfig.TimerHisData.put(flag, mLastEndTime);
            }
        }
        // Here startTime is the delay before the first tick, not a timestamp.
        startTime(flag, state, mLastEndTime, startTime, TimerCallback);

    }


    /**
     * 停止定时
     */
    public void stopTimer() {
        // mTimer is not cleared, so later calls cancel the same Timer again; Timer allows repeated
        // cancel calls.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
