/*
 * Fixes the FragmentPagerAdapter behavior so every subclass gets the legacy mode.
 */
package com.telbevik.keycustomer;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * 页签页面的适配器基类：切换页签时通知页面 setUserVisibleHint（页签页面据此在可见时加载数据）
 */
public abstract class FragmentPagerAdapterBase extends FragmentPagerAdapter {
    public FragmentPagerAdapterBase(FragmentManager fm) {
        // In this mode all cached pages are resumed, and only setUserVisibleHint tells which page
        // is shown.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }
}
