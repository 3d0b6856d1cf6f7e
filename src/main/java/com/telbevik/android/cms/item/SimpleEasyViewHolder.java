/*
 * Minimal ViewHolder that keeps the view it was built with and returns it as the container view
 * required by LayoutContainer.
 */
package com.telbevik.android.cms.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.keycustomer.LayoutContainer;

/**
 * 继承RecyclerView.ViewHolder
 * 实现LayoutContainer接口
 */
public final class SimpleEasyViewHolder extends RecyclerView.ViewHolder implements LayoutContainer {

    /**
     * Set once in the constructor; it is the same view passed to the ViewHolder.
     */
    private final View containerView;

    @Override
    public View getContainerView() {
        return this.containerView;
    }

    public SimpleEasyViewHolder(View containerView) {
        super(containerView);
        this.containerView = containerView;
    }
}
