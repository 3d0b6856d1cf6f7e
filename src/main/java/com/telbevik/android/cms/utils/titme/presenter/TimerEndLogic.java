/*
 * One-shot task, scheduled at the deadline, that reports the end of a flag's countdown and then
 * cancels its Timer.
 */
package com.telbevik.android.cms.utils.titme.presenter;

import com.telbevik.android.cms.utils.titme.callback.TimerLogicEndCallback;

import java.util.Timer;
import java.util.TimerTask;

public class TimerEndLogic extends TimerTask {

    private Timer mTimer;

    private long mEnd;

    private String mFlag;

    private TimerLogicEndCallback mTimerCallback;

    public TimerEndLogic(Timer timer, String contentId, long end, TimerLogicEndCallback TimerCallback) {
        mTimer = timer;
        mEnd = end;
        mFlag = contentId;
        mTimerCallback = TimerCallback;
    }


    /**
     * 结束有倒计时
     */
    @Override
    public void run() {
        // The report comes before the cancel, and it still runs on the Timer thread.
        mTimerCallback.endTimerCallback(mFlag);
        // Cancelling the shared Timer also stops the repeating tick task, so no tick follows the
        // end.
        mTimer.cancel();
    }
}
