/*
 * Rate gate that returns true when the configured interval has passed since it last returned true.
 * The interval is read in seconds from the TicketStore key authPageFlag, with a default of 2, and
 * the last passing time sits in a static field shared by every caller in the process.
 */
package com.telbevik.keycustomer;

import android.content.Context;

public class AuthPageThrottle {
    // 记录上次判定间隔已过时的时间戳（毫秒）
    public static long lastAuthPageTime = 0;

    // 判断时间间隔是否已过
    public static boolean isAuthPageIntervalElapsed(Context context) {
        // 读取配置的间隔（秒），默认 2
        long intervalSeconds = TicketStore.getLong(context, "authPageFlag", 2L);

        long currentTimeMillis = System.currentTimeMillis();
        long intervalMillis = intervalSeconds * 1000L;

        // With the default of 2 s the interval is 2000 ms, so calls at t and t+1500 give true then
        // false; a negative gap, from the clock moving back, also passes so the gate cannot stay
        // shut.
        if (currentTimeMillis - lastAuthPageTime >= intervalMillis || currentTimeMillis - lastAuthPageTime < 0) {
            lastAuthPageTime = currentTimeMillis;
            return true;
        } else {
            return false;
        }
    }
}
