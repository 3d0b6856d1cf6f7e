/*
 * Reports each countdown tick from the timer thread, as hour, minute and second.
 */
package com.telbevik.android.cms.utils.titme.callback;

public interface TimerLogicStartCallback {

    /**
     * 开始回调
     */

    void refTimeCallback(String flag, int state, long hour, long min, long sed);

}
