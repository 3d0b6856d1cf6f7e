/*
 * Hook for adjusting each NavButton before it is shown, told which position it fills.
 */
package com.telbevik.keycustomer;

import com.telbevik.android.sdk.jsbridge.ui.bean.NavButton;

/**
 * 头部按钮显示前的处理（如补默认图标）；index 0 为头部按钮，1 为更多菜单按钮
 */
public interface NavButtonListener {
    void intercept(NavButton button, int index);
}
