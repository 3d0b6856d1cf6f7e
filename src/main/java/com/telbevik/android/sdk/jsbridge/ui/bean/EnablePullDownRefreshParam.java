/*
 * Holds the single integer type that selects pull-down refresh behavior; an unset field reads as
 * zero.
 */
package com.telbevik.android.sdk.jsbridge.ui.bean;

import androidx.annotation.Keep;

/**
 * enablePullDownRefresh 参数：type 决定下拉时刷新页面还是通知 H5
 */
@Keep
public class EnablePullDownRefreshParam {
    private int type;


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
