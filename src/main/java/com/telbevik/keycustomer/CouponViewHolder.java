/*
 * Inflates the coupon row layout into this FrameLayout itself and keeps its sections and text
 * views as public final fields, so callers fill them in directly. hideViews then switches the four
 * section containers together. The checkbox, the expiry tag and the text views are left for the
 * caller to show or hide.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telbevik.android.cms.R;

/**
 * 优惠券列表的一行：名称、门槛、金额、有效期、使用说明、勾选框，以及不可用原因
 */
public class CouponViewHolder<T> extends FrameLayout {
    public final View itemLayout;
    public final View titleLayout;
    public final View detailLayout;
    public final View reasonLayout;
    public final View checkBox;
    public final View expireTag;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView conditionText;
    public final TextView expireText;
    public final TextView reasonTopicText;
    public final TextView reasonText;

    public CouponViewHolder(Context context) {
        super(context);
        // Attaching with true makes this frame the parent of the inflated layout, so every
        // findViewById below searches that layout. The lookups must come after this call, or they
        // find nothing.
        LayoutInflater.from(context).inflate(R.layout.item_coupon_select, this, true);
        itemLayout = findViewById(R.id.coupon_item_layout);
        titleLayout = findViewById(R.id.coupon_title_layout);
        detailLayout = findViewById(R.id.coupon_detail_layout);
        reasonLayout = findViewById(R.id.coupon_reason_layout);
        checkBox = findViewById(R.id.coupon_check);
        expireTag = findViewById(R.id.coupon_expire_tag);
        titleText = findViewById(R.id.coupon_title);
        subtitleText = findViewById(R.id.coupon_subtitle);
        valueText = findViewById(R.id.coupon_value);
        conditionText = findViewById(R.id.coupon_condition);
        expireText = findViewById(R.id.coupon_expire);
        reasonTopicText = findViewById(R.id.coupon_reason_topic);
        reasonText = findViewById(R.id.coupon_reason);
    }

    /**
     * 只显示给出的这些分区，其余分区隐藏
     */
    public void hideViews(View[] shown) {
        // Only these four containers are toggled, so checkBox and expireTag keep whatever
        // visibility the caller set. Example: shown = {titleLayout, reasonLayout} leaves those two
        // VISIBLE and sets itemLayout and detailLayout to GONE.
        View[] sections = {itemLayout, titleLayout, detailLayout, reasonLayout};
        for (View section : sections) {
            boolean keep = false;
            // Sections are matched by identity, not by equals. shown must be non-null. An empty
            // array hides all four sections, and duplicates in shown change nothing.
            for (View v : shown) {
                keep |= v == section;
            }
            section.setVisibility(keep ? View.VISIBLE : View.GONE);
        }
    }
}
