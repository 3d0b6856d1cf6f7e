/*
 * Shows each string of a key array as one RecyclerView cell and forwards taps to an optional
 * listener, together with the tapped cell's current adapter position.
 */
package com.telbevik.keycustomer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 数字键盘的按键列表：每个按键显示一个字符，点击时回调按键位置
 */
public class NumberKeyAdapter extends RecyclerView.Adapter<NumberKeyAdapter.KeyViewHolder> {
    /**
     * Held by reference, not copied; its length fixes the item count, and index i is bound to the
     * i-th cell.
     */
    public final String[] keys;
    /**
     * May be null, in which case taps are ignored.
     */
    public final OnKeyClickListener listener;

    public interface OnKeyClickListener {
        void onKeyClick(View view, int position);
    }

    public NumberKeyAdapter(String[] keys, OnKeyClickListener listener) {
        this.keys = keys;
        this.listener = listener;
    }

    @NonNull
    @Override
    public KeyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new KeyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_number_key, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final KeyViewHolder holder, int position) {
        holder.keyText.setText(keys[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time instead of being captured at bind time, so
                // the index is still right if items moved after binding; NO_POSITION (item removed
                // or layout pending) skips the callback.
                int pos = holder.getAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) {
                    listener.onKeyClick(v, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return keys.length;
    }

    public static class KeyViewHolder extends RecyclerView.ViewHolder {
        public final TextView keyText;

        public KeyViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so each bind reuses this TextView without searching the
            // view tree again.
            keyText = itemView.findViewById(R.id.tv_number_key);
        }
    }
}
