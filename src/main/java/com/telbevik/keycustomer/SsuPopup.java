/*
 * Fills a titled sheet with one line per promotion message of a single spec. The constructor loads
 * the first spec, and setSsu can refill the same popup later because it always clears the previous
 * lines first.
 */
package com.telbevik.keycustomer;

import android.app.Activity;
import android.text.TextUtils;

import com.telbevik.keycustomer.net.result.GoodsDetailResult;

/**
 * 规格的促销弹层：列出当前规格参加的促销；再次打开前用 setSsu 换成最新规格
 */
public class SsuPopup extends GoodsSheetPopup {
    public final BaseParams host;

    public SsuPopup(Activity activity, BaseParams host, GoodsDetailResult.Ssu ssu) {
        super(activity, activity.getString(R.string.goods_promote_title));
        this.host = host;
        setSsu(ssu);
    }

    public void setSsu(GoodsDetailResult.Ssu ssu) {
        // Clearing happens before the null check, so a null spec leaves an empty sheet instead of
        // the previous spec's lines.
        clearLines();
        if (ssu == null) {
            return;
        }
        if (ssu.getPromote() != null) {
            for (GoodsDetailResult.Promote promote : ssu.getPromote()) {
                if (!TextUtils.isEmpty(promote.getPromotemsg())) {
                    addLine(promote.getPromotemsg());
                }
            }
        }
        // The tag name is only a fallback. With messages ["", "Save 5"], one line is added and the
        // tag is skipped. With no non-empty message, the tag becomes the only line.
        if (contentLayout.getChildCount() == 0 && !TextUtils.isEmpty(ssu.getPromote_tag_name())) {
            addLine(ssu.getPromote_tag_name());
        }
    }
}
