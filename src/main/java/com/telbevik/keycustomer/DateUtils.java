/*
 * Converts between millisecond timestamps and date strings with fixed patterns, in Locale.CHINA
 * and the device's default time zone.
 */
package com.telbevik.keycustomer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与时间戳（毫秒）的互转
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * 时间戳转成 "yyyy-MM-dd HH:mm:ss"
     */
    public static String timestampToStr(long timestamp) {
        // A new formatter on each call avoids sharing one, since SimpleDateFormat is not
        // thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(timestamp));
    }

    /**
     * 解析 "yyyy-MM-dd"；格式不对时返回 null
     */
    public static Date parseDate(String text) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Strict parsing rejects out-of-range parts, such as month 13 or a day past the month's
        // end, instead of rolling them over. Text after a valid date is still ignored, and null
        // text throws.
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 日期的时间戳；没有日期时为 0
     */
    public static long toTimestamp(Date date) {
        return date == null ? 0L : date.getTime();
    }
}
