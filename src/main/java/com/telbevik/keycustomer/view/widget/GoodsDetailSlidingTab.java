/*
 * Header bar for a goods detail screen with a back button, a feedback button and three tabs:
 * goods, description and format, at positions 0, 1 and 2. The constructor inflates the layout,
 * makes the widget its own click listener for all five controls and starts from a fully
 * transparent strip. onClick turns a control id into a TabClickListener call. updateTabState
 * restyles every control for the selected tab, and when tab 0 is selected it fades the strip in by
 * the given alpha. Every child lookup goes through findCachedView, which keeps findViewById
 * results in viewCache.
 */
package com.telbevik.keycustomer.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.ColorUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;

public final class GoodsDetailSlidingTab extends FrameLayout
        implements View.OnClickListener {

    /**
     * Receives back, feedback and tab clicks; while it is null, onClick does nothing.
     */
    public TabClickListener tabClickListener;
    /**
     * Map from view id to view, created on the first findCachedView call and filled one lookup at
     * a time.
     */
    public HashMap viewCache;

    public final TabClickListener getTabClickListener() {
        return this.tabClickListener;
    }

    public final void setTabClickListener(TabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }


    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        TabClickListener listener = this.tabClickListener;
        if (listener != null) {
            // Goods, description and format map to positions 0, 1 and 2 even though the cases are
            // listed in another order; clicks on any other id are ignored.
            switch (v.getId()) {
                case R.id.rlBack:
                    listener.onBackClick();
                    break;
                case R.id.rlFankui:
                    listener.onFanKuiClick(v);
                    break;
                case R.id.tvDesc:
                    listener.onTabSelected(1);
                    break;
                case R.id.tvFormat:
                    listener.onTabSelected(2);
                    break;
                case R.id.tvGoods:
                    listener.onTabSelected(0);
                    break;
            }
        }

    }

    /**
     * The argument goes straight to setVisibility, so it should be View.VISIBLE, INVISIBLE or
     * GONE.
     */
    public final void setFeedback(int visible) {
        RelativeLayout feedbackLayout = (RelativeLayout) this.findCachedView(R.id.rlFankui);
        Intrinsics.checkNotNullExpressionValue(feedbackLayout, "rlFankui");
        feedbackLayout.setVisibility(visible);
    }

    /**
     * Divides as floats, then rounds to two decimals by formatting and parsing the text; e.g. 100
     * / 255 = 0.392… formats as "0.39" and parses back to 0.39. Any exception while formatting or
     * parsing gives 0.
     */
    public final float roundRatio(int numerator, int denominator) {
        float ratio;
        try {
            // US symbols keep the decimal separator a dot in every locale, so Float.parseFloat can
            // read the formatted text.
            DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            String result = format.format((float) numerator / (float) denominator);
            Intrinsics.checkNotNullExpressionValue(result, "result");
            ratio = Float.parseFloat(result);
        } catch (Exception e) {
            ratio = 0.0F;
        }

        return ratio;
    }

    /**
     * Positions 0 and 1 have their own branches, and any other value styles the format tab. Each
     * branch sets all three labels, all three underlines, the strip background, the bottom line,
     * both icon tints and both icon backgrounds, so nothing from an earlier call carries over.
     */
    public final void updateTabState(int tabPos, int alpha) {
        switch (tabPos) {
            // Only tab 0 uses alpha (0–255). The strip background, the goods label and its
            // underline fade in together, while the other two underlines stay transparent.
            case 0:
                ((RelativeLayout) this.findCachedView(R.id.rlTabBg)).setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                ((TextView) this.findCachedView(R.id.tvGoods)).setTextColor(Color.argb(alpha, 13, 175, 82));
                this.findCachedView(R.id.vLine).setBackgroundColor(Color.argb(alpha, 13, 175, 82));
                ((TextView) this.findCachedView(R.id.tvDesc)).setTextColor(Color.argb(alpha, 102, 102, 102));
                this.findCachedView(R.id.vLine1).setBackgroundColor(Color.argb(0, 13, 175, 82));
                ((TextView) this.findCachedView(R.id.tvFormat)).setTextColor(Color.argb(alpha, 102, 102, 102));
                this.findCachedView(R.id.vLine2).setBackgroundColor(Color.argb(0, 13, 175, 82));
                View headerLine = this.findCachedView(R.id.headerBottomLine);
                Intrinsics.checkNotNullExpressionValue(headerLine, "headerBottomLine");
                // The bottom line follows the strip's opacity as a fraction from 0 to 1.
                headerLine.setAlpha(this.roundRatio(alpha, 255));
                float headerBottomAlpha = 1.0F - this.roundRatio(alpha, 255);
                // Icons stay untinted over a mostly clear strip and turn grey once it is about 70%
                // opaque. For example, alpha 100 gives 1 − 0.39 = 0.61 and clears the filters,
                // while alpha 200 gives 1 − 0.78 = 0.22 and tints them.
                if (headerBottomAlpha > 0.3F) {
                    ((ImageView) this.findCachedView(R.id.ivFankui)).clearColorFilter();
                    ((ImageView) this.findCachedView(R.id.ivBack)).clearColorFilter();
                } else {
                    ((ImageView) this.findCachedView(R.id.ivBack)).setColorFilter(ColorUtils.getColor(this.getContext(), com.telbevik.android.cms.R.color.color_666666));
                    ((ImageView) this.findCachedView(R.id.ivFankui)).setColorFilter(ColorUtils.getColor(this.getContext(), com.telbevik.android.cms.R.color.color_666666));
                }

                ImageView iconBackground = (ImageView) this.findCachedView(R.id.ivBackBg);
                Intrinsics.checkNotNullExpressionValue(iconBackground, "ivBackBg");
                // The icon backgrounds fade out as the strip fades in, the inverse of the bottom
                // line.
                iconBackground.setAlpha(headerBottomAlpha);
                iconBackground = (ImageView) this.findCachedView(R.id.ivFankuiBg);
                Intrinsics.checkNotNullExpressionValue(iconBackground, "ivFankuiBg");
                iconBackground.setAlpha(headerBottomAlpha);
                break;
            // Description tab: the strip is fully opaque, the description label and its underline
            // are green, the icons are grey and their backgrounds are hidden.
            case 1:
                ((RelativeLayout) this.findCachedView(R.id.rlTabBg)).setBackgroundColor(Color.argb(255, 255, 255, 255));
                ((TextView) this.findCachedView(R.id.tvGoods)).setTextColor(Color.argb(255, 102, 102, 102));
                this.findCachedView(R.id.vLine).setBackgroundColor(Color.argb(0, 13, 175, 82));
                ((TextView) this.findCachedView(R.id.tvDesc)).setTextColor(Color.argb(255, 13, 175, 82));
                this.findCachedView(R.id.vLine1).setBackgroundColor(Color.argb(255, 13, 175, 82));
                ((TextView) this.findCachedView(R.id.tvFormat)).setTextColor(Color.argb(255, 102, 102, 102));
                this.findCachedView(R.id.vLine2).setBackgroundColor(Color.argb(0, 13, 175, 82));
                ((ImageView) this.findCachedView(R.id.ivBack)).setColorFilter(ColorUtils.getColor(this.getContext(), com.telbevik.android.cms.R.color.color_666666));
                ((ImageView) this.findCachedView(R.id.ivFankui)).setColorFilter(ColorUtils.getColor(this.getContext(), com.telbevik.android.cms.R.color.color_666666));
                View bottomLine = this.findCachedView(R.id.headerBottomLine);
                Intrinsics.checkNotNullExpressionValue(bottomLine, "headerBottomLine");
                bottomLine.setAlpha(1.0F);
                ImageView background = (ImageView) this.findCachedView(R.id.ivBackBg);
                Intrinsics.checkNotNullExpressionValue(background, "ivBackBg");
                // 1.0F - 1.0F is 0, so the backgrounds behind the icons are fully hidden.
                background.setAlpha(1.0F - 1.0F);
                background = (ImageView) this.findCachedView(R.id.ivFankuiBg);
                Intrinsics.checkNotNullExpressionValue(background, "ivFankuiBg");
                background.setAlpha(1.0F - 1.0F);
                break;
            // Position 2 and any other value besides 0 and 1 highlight the format tab with the
            // same opaque strip as tab 1.
            default:
                ((RelativeLayout) this.findCachedView(R.id.rlTabBg)).setBackgroundColor(Color.argb(255, 255, 255, 255));
                ((TextView) this.findCachedView(R.id.tvGoods)).setTextColor(Color.argb(255, 102, 102, 102));
                this.findCachedView(R.id.vLine).setBackgroundColor(Color.argb(0, 13, 175, 82));
                ((TextView) this.findCachedView(R.id.tvDesc)).setTextColor(Color.argb(255, 102, 102, 102));
                this.findCachedView(R.id.vLine1).setBackgroundColor(Color.argb(0, 13, 175, 82));
                ((TextView) this.findCachedView(R.id.tvFormat)).setTextColor(Color.argb(255, 13, 175, 82));
                this.findCachedView(R.id.vLine2).setBackgroundColor(Color.argb(255, 13, 175, 82));
                ((ImageView) this.findCachedView(R.id.ivBack)).setColorFilter(ColorUtils.getColor(this.getContext(), com.telbevik.android.cms.R.color.color_666666));
                ((ImageView) this.findCachedView(R.id.ivFankui)).setColorFilter(ColorUtils.getColor(this.getContext(), com.telbevik.android.cms.R.color.color_666666));
                bottomLine = this.findCachedView(R.id.headerBottomLine);
                Intrinsics.checkNotNullExpressionValue(bottomLine, "headerBottomLine");
                bottomLine.setAlpha(1.0F);
                background = (ImageView) this.findCachedView(R.id.ivBackBg);
                Intrinsics.checkNotNullExpressionValue(background, "ivBackBg");
                background.setAlpha(1.0F - 1.0F);
                background = (ImageView) this.findCachedView(R.id.ivFankuiBg);
                Intrinsics.checkNotNullExpressionValue(background, "ivFankuiBg");
                background.setAlpha(1.0F - 1.0F);
        }
    }

    public GoodsDetailSlidingTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflating with this as the root attaches the children to this FrameLayout, which
        // findCachedView searches. It has to run before any lookup.
        LayoutInflater.from(context).inflate(R.layout.view_goods_detail_sliding_tab, this);
        ((RelativeLayout) this.findCachedView(R.id.rlBack)).setOnClickListener((View.OnClickListener) this);
        ((RelativeLayout) this.findCachedView(R.id.rlFankui)).setOnClickListener((View.OnClickListener) this);
        ((TextView) this.findCachedView(R.id.tvGoods)).setOnClickListener((View.OnClickListener) this);
        ((TextView) this.findCachedView(R.id.tvDesc)).setOnClickListener((View.OnClickListener) this);
        ((TextView) this.findCachedView(R.id.tvFormat)).setOnClickListener((View.OnClickListener) this);
        ((RelativeLayout) this.findCachedView(R.id.rlTabBg)).setBackgroundColor(Color.argb(0, 255, 255, 255));
        ((TextView) this.findCachedView(R.id.tvGoods)).setTextColor(Color.argb(0, 102, 102, 102));
        // With the lines around it, this sets the start state: the strip, every label and every
        // underline have alpha 0, the bottom line is hidden, and the icon backgrounds are opaque
        // behind untinted icons. This looks the same as updateTabState(0, 0).
        this.findCachedView(R.id.vLine).setBackgroundColor(Color.argb(0, 13, 175, 82));
        ((TextView) this.findCachedView(R.id.tvDesc)).setTextColor(Color.argb(0, 102, 102, 102));
        this.findCachedView(R.id.vLine1).setBackgroundColor(Color.argb(0, 13, 175, 82));
        ((TextView) this.findCachedView(R.id.tvFormat)).setTextColor(Color.argb(0, 102, 102, 102));
        this.findCachedView(R.id.vLine2).setBackgroundColor(Color.argb(0, 13, 175, 82));
        View fadeView = this.findCachedView(R.id.headerBottomLine);
        Intrinsics.checkNotNullExpressionValue(fadeView, "headerBottomLine");
        fadeView.setAlpha(0.0F);
        fadeView = this.findCachedView(R.id.ivBackBg);
        Intrinsics.checkNotNullExpressionValue(fadeView, "ivBackBg");
        fadeView.setAlpha(1.0F);
        fadeView = this.findCachedView(R.id.ivFankuiBg);
        Intrinsics.checkNotNullExpressionValue(fadeView, "ivFankuiBg");
        fadeView.setAlpha(1.0F);
        ((ImageView) this.findCachedView(R.id.ivBack)).clearColorFilter();
        ((ImageView) this.findCachedView(R.id.ivFankui)).clearColorFilter();
    }

    // 掩码位为 1 的参数取默认值
    public GoodsDetailSlidingTab(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask swaps attrs for null and bit 4 swaps defStyleAttr for 0; e.g. mask 4 keeps
        // attrs and passes 0 as the style attribute.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Two-argument form used when the view is built from layout XML; mask 4 makes defStyleAttr 0.
     */
    public GoodsDetailSlidingTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    /**
     * Checks the cache first and falls back to findViewById, storing the result under the boxed
     * id. A null result is stored too, but it reads back as a miss, so that id is searched again
     * next time.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }


    /**
     * Callbacks fired from onClick; onTabSelected receives 0, 1 or 2.
     */
    public interface TabClickListener {

        void onBackClick();

        /**
         * Receives the clicked feedback view itself.
         */
        void onFanKuiClick(final View button);

        void onTabSelected(int position);
    }
}
