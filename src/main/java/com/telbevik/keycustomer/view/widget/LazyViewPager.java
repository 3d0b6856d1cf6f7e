/*
 * A ViewPager subclass that adds no behaviour of its own; its nested OnPageChangeListener only
 * extends the ViewPager listener, so any implementation of it can be registered with a plain
 * ViewPager too.
 */
package com.telbevik.keycustomer.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 订单列表的分页容器，页面切换通过OnPageChangeListener通知
 */
public class LazyViewPager extends ViewPager {
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
