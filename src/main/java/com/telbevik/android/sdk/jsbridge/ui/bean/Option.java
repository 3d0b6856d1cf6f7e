/*
 * Full header configuration that groups a Base background, a Title, and two NavButton lists for
 * the left and right sides. HeaderParameter carries it, and each of the four parts stays null
 * until set, so readers must expect any of them to be missing.
 */
package com.telbevik.android.sdk.jsbridge.ui.bean;

import java.util.List;

import androidx.annotation.Keep;

/**
 * 头部配置：背景、标题、左右按钮
 */
@Keep
public class Option {
    private Base base;
    private Title title;
    private List<NavButton> left;
    private List<NavButton> right;


    public Base getBase() {
        return base;
    }

    public void setBase(Base base) {
        this.base = base;
    }

    public Title getTitle() {
        return title;
    }

    public void setTitle(Title title) {
        this.title = title;
    }

    public List<NavButton> getLeft() {
        return left;
    }

    public void setLeft(List<NavButton> left) {
        this.left = left;
    }

    public List<NavButton> getRight() {
        return right;
    }

    public void setRight(List<NavButton> right) {
        this.right = right;
    }
}
