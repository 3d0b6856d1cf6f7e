/*
 * Describes one navigation button as parsed parameters: a name that identifies its kind, optional
 * text, color and icon, and a callback string. Every field is a plain nullable string with a
 * getter and setter. Instances appear in Option's left and right lists and in ExtButton's menu
 * list.
 */
package com.telbevik.android.sdk.jsbridge.ui.bean;

import androidx.annotation.Keep;

/**
 * 导航按钮：名称（back/share/more/scan 等）、文字、颜色、图标、点击回调
 */
@Keep
public class NavButton {
    private String name;
    private String text;
    private String color;
    private String icon;
    private String callback;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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
