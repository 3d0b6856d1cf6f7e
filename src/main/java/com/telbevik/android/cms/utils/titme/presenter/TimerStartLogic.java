/*
 * Repeating task that computes the milliseconds left until the deadline and reports them in the
 * format chosen by state.
 */
package com.telbevik.android.cms.utils.titme.presenter;

import com.telbevik.android.cms.utils.titme.callback.TimerLogicStartCallback;

import java.util.TimerTask;

public class TimerStartLogic extends TimerTask {


    private long mEnd;

    private String mFlag;


    private int mState;

    private TimerLogicStartCallback mTimerCallback;


    public TimerStartLogic(String flag, int state, long end, TimerLogicStartCallback TimerCallback) {
        mEnd = end;
        mState = state;
        mFlag = flag;
        mTimerCallback = TimerCallback;
    }

    /**
     * 整个倒计时都一直在执行；
     */
    @Override
    public void run() {
        // The time left is in milliseconds and counts down toward zero on each tick.
        long end = mEnd - System.currentTimeMillis();
        if (mState == TimerConfig.COUNTDOWNTIMER) {
            //倒计时默认逻辑；
            end = end / 1000;
            // For example, 3725000 ms is 3725 s. That gives 62 minutes, so hour 1, minutes 2, and
            // sec 5.
            long minutes, hour, sec;
            minutes = end / 60;
            hour = minutes / 60;
            minutes = minutes % 60;
            sec = end % 60;
            mTimerCallback.refTimeCallback(mFlag, mState, hour, minutes, sec);
        } else if (mState == TimerConfig.REGULAR_COUNTDOWN) {
            // The regular format sends the whole remaining seconds, for example 3725, with hour
            // and minute as 0; any other state sends nothing.
            mTimerCallback.refTimeCallback(mFlag, mState, 0, 0, end / 1000);
        }
    }
}
