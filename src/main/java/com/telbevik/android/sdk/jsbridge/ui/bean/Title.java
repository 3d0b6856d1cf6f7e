/*
 * Header title configuration: text, color, an image, an icon and a callback string, all nullable
 * and set independently. Option holds it alongside the background and button lists. Its callback
 * field is a plain string like NavButton's, so title taps and button taps share the same callback
 * shape.
 */
package com.telbevik.android.sdk.jsbridge.ui.bean;

import androidx.annotation.Keep;

/**
 * 头部标题：文字、颜色、图片、图标，点击回调
 */
@Keep
public class Title {
    private String text;
    private String color;
    private String img;
    private String icon;
    private String callback;


    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }
}
