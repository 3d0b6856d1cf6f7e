/*
 * Holds style resource id constants. The last one is assigned in a static block, so it is not a
 * compile-time constant. Other classes therefore read it at run time instead of inlining it.
 */
package com.telbevik.keycustomer;

/**
 * 样式资源
 */
public final class StyleRes {

    public static final int TextAppearance_Compat_Notification = 2131952016;
    public static final int TextAppearance_Compat_Notification_Info = 2131952017;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131952019;
    public static final int TextAppearance_Compat_Notification_Time = 2131952022;
    public static final int TextAppearance_Compat_Notification_Title = 2131952024;
    public static final int Widget_Compat_NotificationActionContainer = 2131952254;
    public static final int Widget_Compat_NotificationActionText = 2131952255;
    public static final int Widget_Support_CoordinatorLayout;

    static {
        Widget_Support_CoordinatorLayout = 2131952363;
    }
}
