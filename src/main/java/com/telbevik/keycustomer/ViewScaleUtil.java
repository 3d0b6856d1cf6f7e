package com.telbevik.keycustomer;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 启动广告图上元素的尺寸换算：按设计图宽高与实际容器宽高等比缩放（十进制计算，四舍五入）
 */
public final class ViewScaleUtil {

    private ViewScaleUtil() {
    }

    /**
     * value * target / origin，取整
     */
    public static int scale(int value, int target, int origin) {
        return Integer.parseInt(divide(multiply(String.valueOf(value), String.valueOf(target)), String.valueOf(origin), 0));
    }

    public static String multiply(String a, String b) {
        return new BigDecimal(a).multiply(new BigDecimal(b)).toPlainString();
    }

    /**
     * a / b，保留 scale 位小数
     */
    public static String divide(String a, String b, int scale) {
        return new BigDecimal(a).divide(new BigDecimal(b), scale, RoundingMode.HALF_UP).toPlainString();
    }
}
