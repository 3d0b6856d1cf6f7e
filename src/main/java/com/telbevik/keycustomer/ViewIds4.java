/*
 * Named int constants; as static final compile-time constants, their values are inlined into the
 * code that reads them, so any change needs that code recompiled.
 */
package com.telbevik.keycustomer;

public final class ViewIds4 {
    public static final int fl_inner = 2131362351;
    public static final int gridview = 2131362402;
    public static final int pull_to_refresh_image = 2131363212;
    public static final int pull_to_refresh_progress = 2131363213;
    public static final int pull_to_refresh_sub_text = 2131363214;
    public static final int pull_to_refresh_text = 2131363215;
    public static final int scrollview = 2131363422;
    public static final int webview = 2131364532;
}
