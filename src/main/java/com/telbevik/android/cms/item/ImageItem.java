/*
 * Common abstract base that groups image adapter items; it adds no members.
 */
package com.telbevik.android.cms.item;

import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.keycustomer.AdapterItem;

public abstract class ImageItem<T extends RecyclerView.ViewHolder> extends AdapterItem<T> {
}
