/*
 * Row view that inflates its own layout into itself and exposes six child views through getters.
 * Each getter runs findViewById on every call and keeps no reference.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 结算商品清单里 SKU 下的一行包装物或买赠：名称、图标、数量、商家信息、订购量和实收量。
 */
public final class PackageItemView extends FrameLayout {

    public PackageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Throws at once on a null context, before any inflation.
        Intrinsics.checkNotNullParameter(context, "context");
        // With this as root and no attach flag, the layout's children are added directly under
        // this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.view_settle_package_item, this);
    }

    /**
     * mask 的第 2、4 位表示 attrs、defStyleAttr 取默认值（null、0）。
     */
    public PackageItemView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 sets both bits, so the call becomes this(context, null, 0).
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final TextView getTvSiName() {
        return findViewById(R.id.tv_si_name);
    }

    public final ImageView getIvPackage() {
        return findViewById(R.id.iv_package);
    }

    public final TextView getTvPopInfo() {
        return findViewById(R.id.tv_pop_info);
    }

    public final TextView getTvSiNameCount() {
        return findViewById(R.id.tv_si_name_count);
    }

    public final TextView getTvReserveAmount() {
        return findViewById(R.id.tv_reserve_amount);
    }

    public final TextView getTvReceiveAmount() {
        return findViewById(R.id.tv_receive_amount);
    }
}
