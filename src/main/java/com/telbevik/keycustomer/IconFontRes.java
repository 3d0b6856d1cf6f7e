/*
 * Exposes the iconfont font resource id as a constant.
 */
package com.telbevik.keycustomer;

public final class IconFontRes {
    public static final int iconfont = R.font.iconfont;
}
