/*
 * Three click hooks, one per action bar control, each receiving the clicked view.
 */
package com.telbevik.keycustomer;

import android.view.View;

/**
 * 搜索标题栏（SearchTitleActionBar）的点击：左侧返回、右侧文字、删除输入
 */
public interface ActionBarCallback {
    void clickLeftActionBarCallback(View view);

    void clickRightActionBarCallback(View view);

    void clickDeleteActionBarCallback(View view);
}
