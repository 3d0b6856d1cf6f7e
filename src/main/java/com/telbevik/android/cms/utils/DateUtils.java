/*
 * Returns a random delay spread evenly over [0, endTime - startTime), or 0 when the range is empty
 * or reversed.
 */
package com.telbevik.android.cms.utils;

public class DateUtils {
    public static double randomDelayTime(long startTime, long endTime) {
        if (startTime >= endTime) {
            return 0;
        }
        try {
            return Math.random() * (endTime - startTime);
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }
}
