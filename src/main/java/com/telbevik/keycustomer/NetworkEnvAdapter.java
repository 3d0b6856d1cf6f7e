/*
 * RecyclerView adapter over a caller-owned list of EnvConfig that keeps one selected item by
 * reference. The selection changes through setData (matching by env value), a row click, or
 * removal of the selected item. Every change redraws the whole list, so only one radio stays
 * checked. The delete button only asks the listener; the row goes away when the owner calls
 * removeItem.
 */
package com.telbevik.keycustomer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 切换环境页的环境列表：点一行选中它（单选），点“删除”交给 DeleteListener
 */
public class NetworkEnvAdapter extends RecyclerView.Adapter<NetworkEnvAdapter.EnvHolder> {

    public interface DeleteListener {
        void onDelete(EnvConfig envConfig);
    }

    private final List<EnvConfig> items;
    private final DeleteListener deleteListener;
    private EnvConfig selected;

    public NetworkEnvAdapter(List<EnvConfig> items, DeleteListener deleteListener) {
        this.items = items;
        this.deleteListener = deleteListener;
    }

    /**
     * 预先选中一个环境（按 env 数值匹配列表里的项）
     */
    public void setData(EnvConfig current) {
        // Reset first, so a null current or one with no match leaves nothing selected.
        selected = null;
        for (EnvConfig item : items) {
            // Matched by env number, not identity; when env values repeat the last match wins,
            // e.g. with two items of env 2 the second is selected.
            if (current != null && item.getEnv() == current.getEnv()) {
                selected = item;
            }
        }
        notifyDataSetChanged();
    }

    public EnvConfig getSelected() {
        return selected;
    }

    public void removeItem(EnvConfig envConfig) {
        // Removes from the list passed to the constructor, so the caller's list shrinks as well.
        items.remove(envConfig);
        // Identity comparison, matching how the selection is stored.
        if (selected == envConfig) {
            selected = null;
        }
        notifyDataSetChanged();
    }

    @Override
    public EnvHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EnvHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_network_env, parent, false));
    }

    @Override
    public void onBindViewHolder(EnvHolder holder, int position) {
        final EnvConfig item = items.get(position);
        // Example: envStr "test", env 2 and a base url give "test(2)" on the first line and the
        // url on the second.
        holder.text.setText(item.getEnvStr() + "(" + item.getEnv() + ")\n" + item.getBaseUrl());
        holder.radio.setChecked(item == selected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A full refresh is needed so the previously selected row's radio gets unchecked.
                selected = item;
                notifyDataSetChanged();
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only notifies the listener; the row stays until removeItem is called.
                if (deleteListener != null) {
                    deleteListener.onDelete(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here.
        return items == null ? 0 : items.size();
    }

    public static class EnvHolder extends RecyclerView.ViewHolder {
        final RadioButton radio;
        final TextView text;
        final TextView delete;

        EnvHolder(View itemView) {
            super(itemView);
            radio = itemView.findViewById(R.id.env_selected);
            text = itemView.findViewById(R.id.env_item_text);
            delete = itemView.findViewById(R.id.env_item_delete);
        }
    }
}
