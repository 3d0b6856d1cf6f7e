/*
 * Passes a click on to onNoDoubleClick only when more than 1000 ms have passed since the last
 * click that was passed on. Dropped clicks don't move the window.
 */
package com.telbevik.android.cms.callback;

import android.view.View;

import java.util.Calendar;

/**
 * 防止用户暴力点击而做的点击事件过滤
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;


    public abstract void onNoDoubleClick(View v);



    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // lastClickTime starts at 0, so the first click always passes.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }
}
