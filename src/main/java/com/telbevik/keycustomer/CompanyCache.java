/*
 * Static holder shared across pages; companies is null until a page assigns it.
 */
package com.telbevik.keycustomer;

import com.telbevik.keycustomer.ui.store.select.bean.Company;

import java.util.List;

/**
 * 打开门店搜索页前，选择门店 / 切换门店页把全部门店放在这里，搜索页从这里取
 */
public final class CompanyCache {
    public static List<Company> companies;

    private CompanyCache() {
    }
}
