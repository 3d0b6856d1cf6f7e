/*
 * Holds the two tick formats and a static map from flag to deadline in milliseconds, shared by all
 * timers in the process.
 */
package com.telbevik.android.cms.utils.titme.presenter;

import java.util.Map;
import java.util.TreeMap;

/**
 * 定时器的默认配置项
 */
public class TimerConfig {
    /**
     * 常规倒数计时
     */
    public static final int REGULAR_COUNTDOWN = 0;
    /**
     * 默认倒计时
     */
    public static final int COUNTDOWNTIMER = 1;

    public static Map<String, Long> TimerHisData = new TreeMap<>();//倒计时的历史缓存
}
