/*
 * Static helpers for time differences in seconds, mm:ss durations and timestamp strings, all built
 * on one shared SimpleDateFormat.
 */
package com.telbevik.keycustomer;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 时间工具类
 *
 */
public class TimeUtils {
    /**
     * 定义了时间戳的格式
     */
    public static SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSS");

    /**
     * 返回当前时间与给定秒级时间戳相差的秒数，出错时返回 -1
     */
    public static int secondsFromNow(long time) {
        int diff = -1;
        try {
            // While the current millisecond count has 13 digits, its first 10 digits are the
            // seconds. For example, 1234567890123 gives 1234567890, and time 1234567880 then
            // yields 10. Any exception leaves the result at -1.
            String date = String.valueOf(System.currentTimeMillis()).substring(0, 10);
            diff = (int) Math.abs(Long.parseLong(date) - time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return diff;
    }

    /**
     * 格式化时长为 mm:ss
     */
    public static String formatDuration(long durationInMillis) {
        // 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, so "02:05". Minutes are not capped,
        // so 100 minutes prints "100:00".
        return String.format(Locale.getDefault(), "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(durationInMillis),
                TimeUnit.MILLISECONDS.toSeconds(durationInMillis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(durationInMillis))
        );
    }


    // 当前时间戳
    public static String currentTimestamp() {
        long timestamp = System.currentTimeMillis();
        return timestampFormat.format(timestamp);
    }

    /**
     * 在前缀后拼接当前时间戳
     *
     * @param prefix 前缀
     * @return 拼接后的名字 prefix + timestamp
     */
    public static String appendTimestamp(String prefix) {
        long timestamp = System.currentTimeMillis();
        return prefix + timestampFormat.format(timestamp);
    }
}
