/*
 * Static helpers that write a goods record's price, name, spec, deposit and promotion text into
 * TextViews. The optional fields all go through bindOptionalText, so an empty value hides its view
 * instead of leaving a blank line.
 */
package com.telbevik.keycustomer;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.telbevik.keycustomer.domain.GoodsBaseInfo;
import com.telbevik.keycustomer.domain.PromotionRemindInfo;

/**
 * 商品列表里价格、名称、规格、押金、促销提示文字的绑定。
 */
public final class PriceBinder {

    private PriceBinder() {
    }

    /**
     * 整件价 "¥12.50"，¥ 符号缩小；价格被屏蔽（price_shield 为 1）时显示屏蔽文案。
     */
    public static void bindPrice(TextView textView, GoodsBaseInfo goods) {
        // The shield check comes first, so a shielded item never shows a number.
        if (goods.getPrice_shield() == 1) {
            textView.setText(goods.getShield_text());
            return;
        }
        String text = "¥" + goods.getTotal_price();
        SpannableString price = new SpannableString(text);
        // The span covers only index 0 to 1, the ¥ sign. For "¥12.50", ¥ is drawn at 70% size and
        // 12.50 at full size.
        price.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(price);
    }

    /** 价格下面的规格说明，没有时隐藏 */
    public static void bindSubPrice(TextView textView, GoodsBaseInfo goods) {
        bindOptionalText(textView, goods.getTotal_format());
    }

    public static void bindGoodsName(TextView textView, GoodsBaseInfo goods) {
        textView.setText(goods.getName());
    }

    /** 押金说明，没有时隐藏 */
    public static void bindDepositInfo(TextView textView, String depositInfo) {
        bindOptionalText(textView, depositInfo);
    }

    /** 促销提示（如"满 3 件享优惠"），没有促销信息或提示为空时隐藏 */
    public static void bindPromotionText(TextView textView, GoodsBaseInfo goods) {
        PromotionRemindInfo info = goods.getPromotion_remind_info();
        // A null promotion info becomes null text, which hides the view just as an empty hint
        // does.
        bindOptionalText(textView, info == null ? null : info.getPromotion_remind());
    }

    static void bindOptionalText(TextView textView, String text) {
        // TextUtils.isEmpty treats null and "" alike. Visibility is set in both branches, so a
        // view hidden on an earlier bind shows again once text arrives.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }
}
