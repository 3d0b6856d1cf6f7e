/*
 * Draws a small count badge as a styled text view and, when given a target container, places
 * itself inside it. init sets the fixed look and a rounded background in badgeColor.
 * buildLayoutParams turns badgePosition and the margins into RelativeLayout rules or FrameLayout
 * gravity, depending on the target's type. The position and margin setters re-apply layout params
 * only for badges created with a target; badges from XML keep their own layout. show and hide only
 * toggle visibility.
 */
package com.telbevik.keycustomer.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 角标：圆角底色上的数字。可直接写在布局里，也可以挂到一个目标容器上
 * （RelativeLayout / FrameLayout），按 setBadgePosition 的位置和 setBadgeMargin 的边距摆放。
 */
public class BadgeView extends AppCompatTextView {

    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;

    private static final int DEFAULT_BADGE_COLOR = Color.parseColor("#FF5C00");

    /**
     * Null for badges built from XML or from the plain constructors; it decides whether position
     * and margin changes are applied.
     */
    private ViewGroup target;
    private int badgePosition = POSITION_TOP_RIGHT;
    /**
     * Pixel margins used on both opposite sides: marginH for left and right, marginV for top and
     * bottom.
     */
    private int marginH;
    private int marginV;
    private int badgeColor = DEFAULT_BADGE_COLOR;

    public BadgeView(Context context) {
        this(context, (AttributeSet) null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /** 挂到目标容器上，先隐藏，show() 时显示 */
    public BadgeView(Context context, ViewGroup target) {
        super(context);
        this.target = target;
        init();
        // Hidden before being added, so the badge stays invisible until show() is called. target
        // must not be null here.
        setVisibility(View.GONE);
        target.addView(this, buildLayoutParams());
    }

    private void init() {
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setIncludeFontPadding(false);
        int padding = dp(4);
        setPadding(padding, 0, padding, 0);
        setMinWidth(dp(16));
        // With a 16dp minimum size and the 8dp corner radius in applyBackground, a one-digit badge
        // is a circle and longer text becomes a pill.
        setMinHeight(dp(16));
        applyBackground();
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: at density 2.75, dp(4) is 4 × 2.75 + 0.5 = 11.5, which is
        // cut to 11.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void applyBackground() {
        // A new drawable is built each time, so a color change after construction replaces the
        // whole background.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(badgeColor);
        drawable.setCornerRadius(dp(8));
        setBackground(drawable);
    }

    private ViewGroup.LayoutParams buildLayoutParams() {
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Only a RelativeLayout target gets rules; every other target gets FrameLayout params,
        // which use gravity.
        if (target instanceof RelativeLayout) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(wrap, wrap);
            switch (badgePosition) {
                case POSITION_TOP_LEFT:
                    lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    break;
                case POSITION_BOTTOM_LEFT:
                    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    break;
                case POSITION_BOTTOM_RIGHT:
                    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    break;
                case POSITION_CENTER:
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                    break;
                // Unknown position values fall back to top-right, the same as POSITION_TOP_RIGHT.
                default:
                    lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    break;
            }
            // Margins go on both opposite sides, so only the side facing the anchored corner
            // visibly moves the badge.
            lp.setMargins(marginH, marginV, marginH, marginV);
            return lp;
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(wrap, wrap);
        switch (badgePosition) {
            case POSITION_TOP_LEFT:
                lp.gravity = Gravity.TOP | Gravity.LEFT;
                break;
            case POSITION_BOTTOM_LEFT:
                lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
                break;
            case POSITION_BOTTOM_RIGHT:
                lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                break;
            case POSITION_CENTER:
                lp.gravity = Gravity.CENTER;
                break;
            default:
                lp.gravity = Gravity.TOP | Gravity.RIGHT;
                break;
        }
        lp.setMargins(marginH, marginV, marginH, marginV);
        return lp;
    }

    private void relayoutInTarget() {
        if (target != null) {
            // Without a target, the new position and margins are only stored and are never
            // applied.
            setLayoutParams(buildLayoutParams());
        }
    }

    public void setBadgePosition(int position) {
        this.badgePosition = position;
        relayoutInTarget();
    }

    public void setBadgeMargin(int horizontal, int vertical) {
        this.marginH = horizontal;
        this.marginV = vertical;
        relayoutInTarget();
    }

    public void setBadgeBackgroundColor(int color) {
        this.badgeColor = color;
        applyBackground();
    }

    /** 设置文字，宽度随文字变化，水平边距保持不变 */
    public void setMarginHWrapContentText(String text) {
        setText(text);
        // Null before the view has a parent; in that case only the text is set.
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Vertical margins are left unchanged.
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) lp).leftMargin = marginH;
                ((ViewGroup.MarginLayoutParams) lp).rightMargin = marginH;
            }
            setLayoutParams(lp);
        }
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
