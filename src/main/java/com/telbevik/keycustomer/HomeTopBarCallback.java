/*
 * Click callbacks for the home top bar; the store change callback also receives the store name
 * currently shown.
 */
package com.telbevik.keycustomer;

import android.view.View;

/**
 * 首页顶部栏（CompanyHeaderView）的点击回调：搜索框、门店名。
 */
public interface HomeTopBarCallback {
    void onSearchClick(View view);

    void onStoreChangeClick(View v, String storeName);
}
