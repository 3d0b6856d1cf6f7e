/*
 * Holds integer identifiers for named drawables as public static constants; the values are fixed
 * numbers with no logic attached.
 */
package com.telbevik.keycustomer;

public final class DrawableResources {
    /**
     * A blank final assigned in the static block below, so unlike its siblings it is not a
     * compile-time constant: other classes read it at run time instead of inlining it, and that
     * read runs this class's initializer.
     */
    public static final int abc_vector_test;
    public static final int notification_action_background = 2131231366;
    public static final int notification_bg = 2131231367;
    public static final int notification_bg_low = 2131231368;
    public static final int notification_bg_low_normal = 2131231369;
    public static final int notification_bg_low_pressed = 2131231370;
    public static final int notification_bg_normal = 2131231371;
    public static final int notification_bg_normal_pressed = 2131231372;
    public static final int notification_icon_background = 2131231373;
    public static final int notification_template_icon_bg = 2131231374;
    public static final int notification_template_icon_low_bg = 2131231375;
    public static final int notification_tile_bg = 2131231376;
    public static final int notify_panel_notification_icon_bg = 2131231377;

    static {
        abc_vector_test = 2131230811;
    }
}
