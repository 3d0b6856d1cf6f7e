/*
 * Pairs the header type code with an Option that describes background, title and buttons; type
 * reads zero and option reads null when absent.
 */
package com.telbevik.android.sdk.jsbridge.ui.bean;

import androidx.annotation.Keep;

/**
 * setHeader 参数：type 0 隐藏头部，1 默认，2 自定义，3 自定义且随滚动渐显
 */
@Keep
public class HeaderParameter {
    private int type;
    private Option option;


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Option getOption() {
        return option;
    }

    public void setOption(Option option) {
        this.option = option;
    }
}
