/*
 * BaseViewHolder that also exposes its root view through LayoutContainer.
 */
package com.telbevik.android.cms.item;

import android.view.View;

import com.telbevik.keycustomer.BaseViewHolder;
import com.telbevik.keycustomer.ItemAdapter;
import com.telbevik.keycustomer.LayoutContainer;

/**
 * 继承BaseViewHolder
 * 实现LayoutContainer接口
 */
public final class SimpleViewHolder extends BaseViewHolder implements LayoutContainer {

    private final View containerView;

    @Override
    public View getContainerView() {

        return containerView;
    }

    public SimpleViewHolder(View containerView, ItemAdapter<?> adapter) {

        // The two-argument form delegates to the full constructor with the boolean argument set to
        // false.
        this(containerView, adapter, false);
    }

    public SimpleViewHolder(View containerView, ItemAdapter<?> adapter, boolean z) {

        // The view and the flag go to BaseViewHolder, and the same view is kept as the container
        // view.
        super(containerView, adapter, z);
        this.containerView = containerView;
    }
}
