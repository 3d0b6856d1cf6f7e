/*
 * Holds the filter bar views, looked up once by id under a given root, so callers reach them as
 * fields.
 */
package com.telbevik.keycustomer;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * 分类页顶部筛选条：标题、门店切换、经营范围切换与搜索入口
 */
public class FilterBarBinding {
    public final View statusBarView;
    public final View filterLayout;
    public final TextView titleText;
    public final View storeSwitchButton;
    public final View scopeTabLayout;
    public final RadioGroup scopeRadioGroup;
    public final RadioButton managerRadioButton;
    public final View scopeSearchButton;
    public final View searchLayout;

    /**
     * findViewById searches the whole subtree, so root can be the entire fragment layout, as
     * FragmentCategoryBinding passes; an id that is not present leaves its field null.
     */
    public FilterBarBinding(View root) {
        statusBarView = root.findViewById(R.id.category_status_bar);
        filterLayout = root.findViewById(R.id.category_filter_layout);
        titleText = root.findViewById(R.id.category_title);
        storeSwitchButton = root.findViewById(R.id.category_store_switch);
        scopeTabLayout = root.findViewById(R.id.category_scope_tabs);
        scopeRadioGroup = root.findViewById(R.id.category_scope_group);
        managerRadioButton = root.findViewById(R.id.category_scope_manager);
        scopeSearchButton = root.findViewById(R.id.category_scope_search);
        searchLayout = root.findViewById(R.id.category_search_layout);
    }
}
