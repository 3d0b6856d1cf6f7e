/*
 * Looks up the category body's views once from a given root and keeps them in final fields.
 * Callers then reach the class-2 list, the goods list and its loading and error views without
 * repeating the lookups.
 */
package com.telbevik.keycustomer;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 分类主体：左侧二级分类列表与右侧商品列表（含加载中与失败提示）
 */
public class CategoryBodyBinding {
    public final View contentLayout;
    public final ListView class2ListView;
    public final PullToRefreshExpandableListView goodsListView;
    public final View goodsLoadingView;
    public final View goodsErrorLayout;
    public final TextView goodsErrorText;
    public final TextView retryButton;

    /**
     * Any id missing from root leaves its field null, and the binding never looks it up again.
     */
    public CategoryBodyBinding(View root) {
        contentLayout = root.findViewById(R.id.category_content);
        class2ListView = root.findViewById(R.id.category_class2_list);
        goodsListView = root.findViewById(R.id.category_goods_list);
        goodsLoadingView = root.findViewById(R.id.category_goods_loading);
        goodsErrorLayout = root.findViewById(R.id.category_goods_error);
        goodsErrorText = root.findViewById(R.id.category_goods_error_text);
        retryButton = root.findViewById(R.id.category_goods_retry);
    }
}
