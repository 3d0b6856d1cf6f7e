/*
 * Applies the same one-second filter to list item clicks, forwarding them to onNoDoubleItemClick.
 * Its lastClickTime is its own field, separate from the inherited one, so item clicks and view
 * clicks are filtered independently.
 */
package com.telbevik.android.cms.callback;

import android.view.View;
import android.widget.AdapterView;

import java.util.Calendar;

/**
 * 防止用户暴力点击某个条目的需求
 */
public abstract class NoDoubleItemClickListener
        extends NoDoubleClickListener
        implements AdapterView.OnItemClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 1000;

    private long lastClickTime = 0;

    public abstract void onNoDoubleItemClick(AdapterView<?> parent, View view,
                                             int position, long id);

    /**
     * Empty, so plain view clicks that pass the inherited filter do nothing.
     */
    @Override
    public void onNoDoubleClick(View v) {
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleItemClick(parent, view, position, id);
        }
    }
}
