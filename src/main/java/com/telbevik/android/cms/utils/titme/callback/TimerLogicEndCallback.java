/*
 * Reports from the timer thread that a flag's countdown ended.
 */
package com.telbevik.android.cms.utils.titme.callback;

public interface TimerLogicEndCallback {

    /**
     * 结束的回调
     */

    void endTimerCallback(String flag);

}
