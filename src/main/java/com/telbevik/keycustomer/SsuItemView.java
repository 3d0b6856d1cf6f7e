/*
 * FrameLayout for one SSU row in the settlement list. Construction inflates view_settle_ssu_item
 * into the view itself. Each getter looks its child up by id on every call, and the class sets no
 * data: callers fill the returned views.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 结算商品清单里 SKU 下的一行 SSU：规格单价、规格、数量、商家信息、价格类型图标和促销标签。
 */
public final class SsuItemView extends FrameLayout {

    public SsuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Throws if context is null.
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.view_settle_ssu_item, this);
    }

    /**
     * mask 的第 2、4 位表示 attrs、defStyleAttr 取默认值（null、0）。
     */
    public SsuItemView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 uses null and 0 for both, mask 2 keeps defStyleAttr, and mask 0
        // passes both through.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Each call runs findViewById, so hold the result when it is used repeatedly.
     */
    public final TextView getTvPopInfo() {
        return findViewById(R.id.tv_pop_info);
    }

    public final ImageView getIvPriceType() {
        return findViewById(R.id.iv_price_type);
    }

    public final TextView getTvCiAmount() {
        return findViewById(R.id.tv_ci_amount);
    }

    public final TextView getTvCiFormat() {
        return findViewById(R.id.tv_ci_format);
    }

    public final TextView getTvCiCount() {
        return findViewById(R.id.tv_ci_count);
    }

    public final LinearLayout getLlGoodsTags() {
        return findViewById(R.id.ll_goods_tags);
    }
}
