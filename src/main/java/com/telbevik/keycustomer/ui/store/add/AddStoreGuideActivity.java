/*
 * Static guide screen with no data loading. onCreate sets a white status bar, inflates the layout,
 * titles the TitleActionBar and registers itself as the bar's back listener, and onBackClick just
 * finishes. The page args type is the plain base holder, so the screen receives nothing beyond
 * that.
 */
package com.telbevik.keycustomer.ui.store.add;

import android.os.Bundle;

import com.telbevik.keycustomer.BaseActivity;
import com.telbevik.keycustomer.BaseParams;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.StatusBarHelper;
import com.telbevik.lib.ui.widget.TitleActionBar;

/**
 * 入驻引导：账号下没有门店时，说明如何加入已入驻的门店（由门店管理员邀请）或新增门店
 */
public final class AddStoreGuideActivity extends BaseActivity<BaseParams.ActivityArgsHolder> implements TitleActionBar.OnBackClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, R.color.white, R.color.white, false);
        setContentView(R.layout.activity_add_store_guide);
        TitleActionBar titleBar = findViewById(R.id.addStoreGuideTitle);
        titleBar.setTitle("加入已有门店");
        titleBar.setOnBackClickListener(this);
    }

    @Override
    public void onBackClick() {
        finish();
    }
}
