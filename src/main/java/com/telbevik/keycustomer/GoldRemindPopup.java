/*
 * A bottom sheet on the goods detail page that reuses GoodsSheetPopup for its title and lines. The
 * title comes from info and falls back to an empty string when info or its title is missing. Then
 * up to two lines are added in order: the remind text first, the compensate ratio second, each
 * skipped when empty.
 */
package com.telbevik.keycustomer;

import android.app.Activity;
import android.text.TextUtils;

import com.telbevik.keycustomer.net.result.GoodsDetailResult;

/**
 * 凭证售后提醒：标题、返利比例与说明
 */
public class GoldRemindPopup extends GoodsSheetPopup {
    public final BaseParams host;

    public GoldRemindPopup(Activity activity, BaseParams host, GoodsDetailResult.GoldAfterSale info) {
        super(activity, info == null || TextUtils.isEmpty(info.getTitle()) ? "" : info.getTitle());
        this.host = host;
        // A null info still yields a popup, with an empty title and no lines.
        if (info == null) {
            return;
        }
        if (!TextUtils.isEmpty(info.getRemind_text())) {
            addLine(info.getRemind_text());
        }
        if (!TextUtils.isEmpty(info.getRemind_compensate_ratio())) {
            addLine(info.getRemind_compensate_ratio());
        }
    }
}
