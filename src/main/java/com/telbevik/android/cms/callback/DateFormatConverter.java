/*
 * Formats a key holding epoch seconds with the SimpleDateFormat pattern given at construction. A
 * key that isn't a whole number is returned unchanged.
 */
package com.telbevik.android.cms.callback;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间字符串转换器
 */
public class DateFormatConverter implements StyleConverter<String, String> {

    private SimpleDateFormat dateFormat;

    public DateFormatConverter(String app) {
        dateFormat = new SimpleDateFormat(app);
    }

    @Override
    public String convert(String key) {
        try {
            long time = Long.parseLong(key);
            Date date = new Date();
            // Seconds to milliseconds: key "60" becomes 60000.
            date.setTime(time * 1000);
            return dateFormat.format(date);
        } catch (NumberFormatException e) {
        }
        return key;
    }
}
