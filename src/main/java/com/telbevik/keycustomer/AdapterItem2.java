/*
 * Contract between ItemAdapter and each row: the item supplies a layout, builds its holder and
 * binds it, and receives attach and detach notices.
 */
package com.telbevik.keycustomer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 列表条目：ItemAdapter 以 getLayoutRes 作为 view type，用它创建并绑定 ViewHolder。
 */
public interface AdapterItem2<VH extends RecyclerView.ViewHolder> {
    /**
     * Because this value doubles as the view type, items returning the same layout must accept
     * each other's holders.
     */
    int getLayoutRes();

    VH createViewHolder(View view, ItemAdapter<AdapterItem2> adapter);

    void bindViewHolder(ItemAdapter<AdapterItem2> adapter, VH holder, int position, List<Object> payloads);

    void onViewAttached(ItemAdapter<AdapterItem2> adapter, VH holder, int position);

    void onViewDetached(ItemAdapter<AdapterItem2> adapter, VH holder, int position);
}
