/*
 * Binds the image-and-text description block of the goods detail list: a fixed title, one text row
 * per description line, and an empty notice when the goods has no detail images. The host adapter
 * inflates the layout and creates the holder. bindViewHolder rebuilds the rows from this item's
 * fields on every bind.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 图文详情的标题与文字说明；没有详情图片时显示"暂无图文详情"
 */
public class ImageDescItem extends AdapterItem<ImageDescItem.DescViewHolder> {
    public final Context context;
    public final BaseParams host;
    public final List<String> desc;
    public final boolean noImages;

    public ImageDescItem(Context context, BaseParams host, List<String> desc, boolean noImages) {
        this.context = context;
        this.host = host;
        this.desc = desc;
        this.noImages = noImages;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_goods_detail_desc;
    }

    @Override
    public DescViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        return new DescViewHolder(view);
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, DescViewHolder holder, int position, List<Object> payloads) {
        holder.title.setText(R.string.goods_image_desc);
        // A recycled holder keeps the rows of its last bind, so they are removed first to avoid
        // duplicated lines.
        holder.rows.removeAllViews();
        // A null list yields no rows, while an empty string still gets its own blank row.
        if (desc != null) {
            for (String line : desc) {
                // The row is inflated with the holder's context without attaching, then added
                // explicitly. The cast requires the root of the row layout to be a TextView.
                TextView row = (TextView) LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.item_goods_popup_line, holder.rows, false);
                row.setText(line);
                holder.rows.addView(row);
            }
        }
        // The notice depends only on noImages, so description rows and the notice can appear
        // together.
        holder.empty.setVisibility(noImages ? View.VISIBLE : View.GONE);
    }

    public static class DescViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final LinearLayout rows;
        public final TextView empty;

        public DescViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.goods_detail_desc_title);
            rows = itemView.findViewById(R.id.goods_detail_desc_rows);
            empty = itemView.findViewById(R.id.goods_detail_desc_empty);
        }
    }
}
