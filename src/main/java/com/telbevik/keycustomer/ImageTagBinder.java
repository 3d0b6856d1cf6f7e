/*
 * Static helpers that fill the text views of a goods card from GoodsBaseInfo. The optional texts
 * and the unit price go through PriceBinder, while the bottom total price is built here. goods
 * must not be null for any of them.
 */
package com.telbevik.keycustomer;

import android.widget.TextView;

import com.telbevik.keycustomer.domain.GoodsBaseInfo;

/**
 * 商品卡片上的标签与价格文字：标题标签、规格标签、价格、底部整件价。
 */
public final class ImageTagBinder {

    private ImageTagBinder() {
    }

    /** 标题标签（title_tag_list 的 tag），没有时隐藏 */
    public static void bindTag(TextView tagView, GoodsBaseInfo goods) {
        // A missing title_tag_list is passed on as null text instead of calling getTag on null.
        PriceBinder.bindOptionalText(tagView,
                goods.getTitle_tag_list() == null ? null : goods.getTitle_tag_list().getTag());
    }

    /** 规格标签（total_format），没有时隐藏 */
    public static void bindSsuLabel(TextView labelView, GoodsBaseInfo goods) {
        PriceBinder.bindOptionalText(labelView, goods.getTotal_format());
    }

    /** 价格，规则同 {@link PriceBinder#bindPrice} */
    public static void bind(TextView priceView, GoodsBaseInfo goods) {
        PriceBinder.bindPrice(priceView, goods);
    }

    /** 底部整件价 "¥120.00"；价格被屏蔽时显示屏蔽文案 */
    public static void bindBottomPrice(TextView priceView, GoodsBaseInfo goods) {
        // Only a shield value of exactly 1 switches to the shield text. Any other value shows the
        // total price appended to ¥ as it is, with no formatting here.
        if (goods.getPrice_shield() == 1) {
            priceView.setText(goods.getShield_text());
            return;
        }
        priceView.setText("¥" + goods.getTotal_price());
    }
}
