/*
 * Adds no behavior; both constructors pass straight to ItemViewHolder, with or without an owning
 * adapter.
 */
package com.telbevik.keycustomer;

import android.view.View;

/**
 * 带所属适配器的 ViewHolder，与 ItemViewHolder 同为条目的 holder 基类。
 */
public class BaseViewHolder extends ItemViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    public BaseViewHolder(View view, ItemAdapter adapter) {
        super(view, adapter);
    }
}
