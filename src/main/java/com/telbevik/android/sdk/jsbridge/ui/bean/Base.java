/*
 * Plain data holder for a header background: a color string and a background image reference, each
 * of which may be null on its own.
 */
package com.telbevik.android.sdk.jsbridge.ui.bean;

import androidx.annotation.Keep;

/**
 * 头部背景：颜色或背景图
 */
@Keep
public class Base {
    private String color;
    private String bgImg;


    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }
}
