package com.telbevik.keycustomer;

import android.content.Context;
import android.graphics.Typeface;

/**
 * 按应用 Context 做 dp 换算；登录页弹框按钮的默认样式（主按钮、次按钮、单按钮）。
 */
public final class DensityUtils3 {

    private DensityUtils3() {
    }

    public static int dp2px(double dp) {
        float density = MainApp.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5d);
    }

    public static int dipToPx(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    /** 主按钮：登录页强调色加粗 */
    public static DialogButton createPositiveButton(Context context) {
        return new DialogButton()
                .setTextColor(AppConstants.warnColor)
                .setTextStyle(Typeface.BOLD)
                .setTextSize(16);
    }

    /** 次按钮：灰色 */
    public static DialogButton createNegativeButton(Context context) {
        return new DialogButton()
                .setTextColorRes(com.telbevik.android.cms.R.color.color_666666)
                .setTextSize(16);
    }

    /** 单按钮弹框的按钮，同主按钮 */
    public static DialogButton createButton(Context context) {
        return createPositiveButton(context);
    }
}
