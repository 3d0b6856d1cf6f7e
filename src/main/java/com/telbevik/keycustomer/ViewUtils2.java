package com.telbevik.keycustomer;

import com.telbevik.keycustomer.view.widget.BadgeView;

/**
 * 视图工具：资源读取与角标数字
 */
public class ViewUtils2 {

    /**
     * 尺寸资源的像素值（取整）
     */
    public static int getDimension(int dimenRes) {
        return (int) MainApp.getInstance().getResources().getDimension(dimenRes);
    }

    public static String getString(int stringRes) {
        return MainApp.getInstance().getString(stringRes);
    }

    /**
     * 数量大于 0 时显示角标（超过 99 显示 "99+"），否则隐藏
     */
    public static void setBadgeCount(BadgeView badgeView, int count) {
        if (badgeView == null) {
            return;
        }
        if (count <= 0) {
            badgeView.hide();
            return;
        }
        badgeView.setText(count > 99 ? "99+" : String.valueOf(count));
        badgeView.show();
    }
}
