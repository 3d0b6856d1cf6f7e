/*
 * Scales design sizes in proportion using integer truncation, and does exact decimal arithmetic on
 * numeric strings.
 */
package com.telbevik.keycustomer;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 设计稿尺寸按比例换算到实际尺寸
 */
public final class ViewScaleUtil {

    private ViewScaleUtil() {
    }

    /**
     * value × target ÷ original，例如设计稿上 x=75（原图宽 750）在 360 宽的容器里为 36
     */
    public static int scale(int value, int target, int original) {
        // The product is taken as a long so value × target cannot overflow an int. The quotient is
        // truncated toward zero, and an original of 0 throws ArithmeticException.
        return (int) ((long) value * target / original);
    }

    /**
     * 按设计稿宽度换算一个尺寸：base × size ÷ designWidth，例如屏宽 1080、设计稿 750 上的 20 为 28
     */
    public static int scaleSize(int base, int size, int designWidth) {
        return scale(base, size, designWidth);
    }

    /**
     * 十进制字符串相乘，例如 "375" × "2" 为 "750"
     */
    public static String multiply(String a, String b) {
        // Strings that are not numbers throw NumberFormatException.
        return new BigDecimal(a).multiply(new BigDecimal(b)).toPlainString();
    }

    /**
     * 十进制字符串相除，保留 scale 位小数（四舍五入），例如 "750" ÷ "2"、0 位为 "375"
     */
    public static String divide(String a, String b, int scale) {
        // A zero divisor throws ArithmeticException. For example, "2" ÷ "3" to 2 places gives
        // "0.67".
        return new BigDecimal(a).divide(new BigDecimal(b), scale, RoundingMode.HALF_UP).toPlainString();
    }
}
