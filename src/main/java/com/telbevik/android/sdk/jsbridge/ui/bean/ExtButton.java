/*
 * Wraps the list of NavButton entries for the more menu; the list stays null until it is set.
 */
package com.telbevik.android.sdk.jsbridge.ui.bean;

import java.util.List;

import androidx.annotation.Keep;

/**
 * setExtButtons 参数：更多菜单里的按钮
 */
@Keep
public class ExtButton {
    private List<NavButton> button;


    public List<NavButton> getButton() {
        return button;
    }

    public void setButton(List<NavButton> button) {
        this.button = button;
    }
}
