/*
 * Fills a GoodsSheetPopup with plain text lines in a fixed order. First comes the SKU name if
 * present, then one name：value line per sku level, then one line per SSU format with its price.
 * Null data leaves only the title and the dismiss listener set.
 */
package com.telbevik.keycustomer;

import android.app.Activity;
import android.text.TextUtils;

import com.telbevik.keycustomer.net.result.GoodsDetailResult;

/**
 * 商品信息弹层：商品名称、参数（品牌、等级…）与全部规格及价格
 */
public class SkuPopup extends GoodsSheetPopup {

    public SkuPopup(Activity activity, GoodsDetailResult.Data data, OnDismissListener dismissListener) {
        super(activity, activity.getString(R.string.goods_sku_info));
        setOnDismissListener(dismissListener);
        if (data == null) {
            return;
        }
        if (data.getSku() != null && !TextUtils.isEmpty(data.getSku().getName())) {
            addLine(data.getSku().getName());
        }
        if (data.getSku_level() != null) {
            for (GoodsDetailResult.SkuLevel level : data.getSku_level()) {
                addLine(level.getName() + "：" + (level.getValue() == null ? "" : level.getValue()));
            }
        }
        if (data.getSsu_format_list() != null) {
            for (GoodsDetailResult.SsuFormat format : data.getSsu_format_list()) {
                // The price is appended after two spaces and ¥ only when it is non-empty, for
                // example "500g  ¥12".
                addLine(format.getSsu_format() + (TextUtils.isEmpty(format.getSsu_price()) ? "" : "  ¥" + format.getSsu_price()));
            }
        }
    }
}
