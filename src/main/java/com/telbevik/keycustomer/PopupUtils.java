/*
 * Static helper that measures popup content and places it below or above an anchor view.
 */
package com.telbevik.keycustomer;

import android.view.View;

/**
 * 弹窗定位工具
 */
public class PopupUtils {

    /**
     * 计算以 anchor 为锚点、水平居中显示的弹窗位置。
     * 返回 {箭头相对弹窗左边的偏移, 弹窗在屏幕上的 y}：下方放得下时显示在锚点下方，否则显示在上方。
     */
    public static int[] calculateAnchorPosition(View anchor, View contentView) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
        // UNSPECIFIED on both axes lets the content report its natural size before it is attached.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int contentWidth = contentView.getMeasuredWidth();
        int contentHeight = contentView.getMeasuredHeight();
        int y;
        // Example: an anchor at y 1800 with height 100 and content 300 tall on a 2000 px screen
        // needs 2200, so y = 1800 - 300 = 1500, above the anchor.
        if (location[1] + anchor.getHeight() + contentHeight <= screenHeight) {
            y = location[1] + anchor.getHeight();
        } else {
            y = location[1] - contentHeight;
        }
        // The first value is half the measured width; the anchor's x position is not used in this
        // result.
        return new int[]{contentWidth / 2, y};
    }
}
