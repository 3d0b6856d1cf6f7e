/*
 * Static helpers that put style-driven spacing on floor views. setPadding scales the style's
 * design-unit values by the screen width, while the two margin helpers take pixels as given. All
 * three ignore a null view, and the margin helpers do nothing unless the view already has
 * MarginLayoutParams, so they only take effect once the view has margin-capable layout params.
 */
package com.telbevik.android.cms.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telbevik.android.cms.bean.StyleInfo;

/**
 * 楼层视图的边距：按 750 设计宽度把样式里的内边距换算成像素设到视图上，以及直接设外边距。
 */
public final class HolderImageDrawEngine {

    private static final int DESIGN_WIDTH = 750;

    private HolderImageDrawEngine() {
    }

    /** 样式的内边距（左右 ps、上 pt、下 pb，750 宽设计稿单位）换算到屏幕宽度后设为视图的 padding */
    public static void setPadding(View view, StyleInfo styleInfo, Context context) {
        if (view == null || styleInfo == null) {
            return;
        }
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // Each value goes through ArithUtils.exactOperationD with the screen width and
        // DESIGN_WIDTH. The one ps value serves both left and right.
        int sides = ArithUtils.exactOperationD(width, styleInfo.getPs(), DESIGN_WIDTH);
        int top = ArithUtils.exactOperationD(width, styleInfo.getPt(), DESIGN_WIDTH);
        int bottom = ArithUtils.exactOperationD(width, styleInfo.getPb(), DESIGN_WIDTH);
        view.setPadding(sides, top, sides, bottom);
    }

    /** 设外边距（像素），顺序：上、左、右、下 */
    public static void setMargins(View view, int top, int left, int right, int bottom) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The parameter order is top, left, right, bottom, but MarginLayoutParams.setMargins takes
        // left, top, right, bottom, hence the reshuffle.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(left, top, right, bottom);
            view.setLayoutParams(params);
        }
    }

    /** 设左右外边距为 sides、上外边距为 top（像素），下外边距不变 */
    public static void setTopMargins(View view, int sides, int top) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            // bottomMargin is read back so that only the other three sides change.
            margins.setMargins(sides, top, sides, margins.bottomMargin);
            view.setLayoutParams(params);
        }
    }
}
