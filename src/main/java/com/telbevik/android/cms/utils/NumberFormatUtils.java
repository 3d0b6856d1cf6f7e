/*
 * Formats a price to exactly two decimals with half-up rounding: "3.456" becomes "3.46", "5"
 * becomes "5.00", null or blank becomes "0.00", and text that is not a number comes back
 * unchanged.
 */
package com.telbevik.android.cms.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字格式化
 */
public class NumberFormatUtils {

    /**
     * 价格字符串保留两位小数；无法解析时原样返回
     */
    public static String priceOfDouble(String price) {
        if (price == null || price.trim().length() == 0) {
            return "0.00";
        }
        try {
            // toPlainString avoids exponent notation, so "1E+3" prints as "1000.00".
            return new BigDecimal(price.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return price;
        }
    }
}
