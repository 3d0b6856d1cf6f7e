/*
 * Turns a GoodsBaseInfo into display strings; nonNull maps null fields to "", so no text ever
 * reads "null".
 */
package com.telbevik.keycustomer;

import android.text.TextUtils;

import com.telbevik.keycustomer.domain.GoodsBaseInfo;

/**
 * 商品行的价格文案：计重商品显示计重单价，其余显示规格总价与单价
 */
public class CartViewUtils {

    /**
     * 主价格：计重商品为 "¥单价/计重单位"，否则为 "¥规格总价"
     */
    public static String getPriceText(GoodsBaseInfo<?> info, boolean weight) {
        if (weight) {
            // For example, weight unit price "12.5" with unit "斤" gives "¥12.5/斤"; if both fields
            // are missing the result is "¥/".
            return "¥" + nonNull(info.getWeight_unit_price()) + "/" + nonNull(info.getWeight_price_unit());
        }
        return "¥" + nonNull(info.getTotal_price());
    }

    /**
     * 副价格：计重商品为整件价 "¥总价/规格"，否则为 "¥单价/单位"；没有单价时为空
     */
    public static String getUnitPriceText(GoodsBaseInfo<?> info, boolean weight) {
        if (weight) {
            // For example, total "30" with format "10斤" gives "¥30/10斤".
            return TextUtils.isEmpty(info.getTotal_price()) ? "" : "¥" + info.getTotal_price() + "/" + nonNull(info.getTotal_format());
        }
        if (TextUtils.isEmpty(info.getUnit_price())) {
            return "";
        }
        // For example, unit price "3" with unit "袋" gives "¥3/袋"; without a unit the result is
        // "¥3".
        return "¥" + info.getUnit_price() + (TextUtils.isEmpty(info.getPrice_unit()) ? "" : "/" + info.getPrice_unit());
    }

    public static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
