/*
 * Hosts MineFragment alone in a bare FragmentActivity. Because commitNow attaches the fragment
 * synchronously, its view is ready through the public field as soon as setup() returns.
 */
package com.telbevik.keycustomer.ui.mine;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

/**
 * 测试用：只放我的 tab 的页面（主页面里 tab 宿主也是这样按类名放它）
 */
public class MineHost extends FragmentActivity {
    public MineFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The transaction needs a container id, and this one is chosen to differ from the window's
        // own content id.
        container.setId(android.R.id.content + 1);
        setContentView(container);
        fragment = new MineFragment();
        getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
    }
}
