/*
 * Base for list items that makes the attach and detach hooks optional. Layout, holder creation and
 * binding are left to subclasses.
 */
package com.telbevik.keycustomer;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 条目基类：子类给出布局、创建和绑定 ViewHolder；挂载/移出窗口的回调默认不做事。
 */
public abstract class AdapterItem<VH extends RecyclerView.ViewHolder> implements AdapterItem2<VH> {

    @Override
    public void onViewAttached(ItemAdapter<AdapterItem2> adapter, VH holder, int position) {
    }

    @Override
    public void onViewDetached(ItemAdapter<AdapterItem2> adapter, VH holder, int position) {
    }
}
