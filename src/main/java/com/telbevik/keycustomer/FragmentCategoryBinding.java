/*
 * View binding for the category fragment layout. The constructor builds the filter bar, status and
 * body sub-bindings over the same root and looks up the first-level class strip views, so every
 * view is found once. inflate creates the layout and wraps it.
 */
package com.telbevik.keycustomer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * fragment_category 的视图绑定：顶部筛选条、一级分类条、加载状态与分类主体
 */
public class FragmentCategoryBinding {
    public final View root;
    public final FilterBarBinding filterBar;
    public final StatusBinding statusLayout;
    public final CategoryBodyBinding categoryBody;
    public final HorizontalScrollView class1ScrollView;
    public final LinearLayout class1TabLayout;
    public final ImageView class1ArrowView;
    public final View moreClassButton;
    public final View popupMaskView;

    public FragmentCategoryBinding(View root) {
        this.root = root;
        // The sub-bindings search this same root, so a repeated id anywhere in the layout would
        // bind only its first match.
        filterBar = new FilterBarBinding(root);
        statusLayout = new StatusBinding(root);
        categoryBody = new CategoryBodyBinding(root);
        class1ScrollView = root.findViewById(R.id.category_class1_scroll);
        class1TabLayout = root.findViewById(R.id.category_class1_tabs);
        class1ArrowView = root.findViewById(R.id.category_class1_arrow);
        moreClassButton = root.findViewById(R.id.category_more_class);
        popupMaskView = root.findViewById(R.id.category_popup_mask);
    }

    public static FragmentCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentCategoryBinding(inflater.inflate(R.layout.fragment_category, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
