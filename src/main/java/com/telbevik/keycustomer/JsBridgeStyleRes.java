/*
 * Public constants for the more-menu dialog's style and its animation style.
 */
package com.telbevik.keycustomer;

/**
 * 更多菜单弹框的样式
 */
public final class JsBridgeStyleRes {
    public static final int MC_JsBridge_Anim = R.style.MC_JsBridge_Anim;
    public static final int MC_JsBridge_DialogStyle = R.style.MC_JsBridge_DialogStyle;

    private JsBridgeStyleRes() {
    }
}
