/*
 * Formats price strings to two decimals and caps cart badge counts at 99+.
 */
package com.telbevik.keycustomer;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 价格、数量格式化
 */
public class PriceFormatter {

    /**
     * 价格保留两位小数；空值或无法解析时原样返回（空值返回 "0.00"）
     */
    public static String format(String price) {
        // Null or blank input gives "0.00" instead of an error.
        if (price == null || price.trim().length() == 0) {
            return "0.00";
        }
        try {
            // The trimmed text is parsed exactly and rounded half up: "12.345" becomes "12.35" and
            // " 3 " becomes "3.00". Unparseable text such as "abc" is returned untouched.
            return new BigDecimal(price.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return price;
        }
    }

    /**
     * 购物车角标数量，超过 99 显示 99+
     */
    public static String format(int count) {
        // A count of 100 gives "99+" and 99 gives "99". Negative counts are printed as they are.
        return count > 99 ? "99+" : String.valueOf(count);
    }
}
