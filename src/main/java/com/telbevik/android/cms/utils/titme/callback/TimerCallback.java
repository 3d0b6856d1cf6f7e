/*
 * Gets countdown ticks and the final end notice for a flag.
 */
package com.telbevik.android.cms.utils.titme.callback;

public interface TimerCallback {

    /**
     * 开始回调
     */

    void refTimeCallback(String flag, int state, long hour, long min, long sed);

    /**
     * 结束的回调
     */

    void endTimerCallback(String flag);

}
