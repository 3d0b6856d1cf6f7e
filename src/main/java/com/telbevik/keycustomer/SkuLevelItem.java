/*
 * Adapter item for the spec section of goods detail. Each bind clears the holder's row container
 * and sets the fixed title. It then inflates one text row per SkuLevel, showing name, a full-width
 * colon and value.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.keycustomer.net.result.GoodsDetailResult;

import java.util.List;

/**
 * 规格参数：每项一行"名称：值"
 */
public class SkuLevelItem extends AdapterItem<SkuLevelItem.LevelViewHolder> {
    public final Context context;
    public final BaseParams host;
    public final List<GoodsDetailResult.SkuLevel> levels;

    public SkuLevelItem(Context context, BaseParams host, List<GoodsDetailResult.SkuLevel> levels) {
        this.context = context;
        this.host = host;
        this.levels = levels;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_goods_detail_level;
    }

    @Override
    public LevelViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        return new LevelViewHolder(view);
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, LevelViewHolder holder, int position, List<Object> payloads) {
        // Rows are removed first because holders are recycled; without this, rows from an earlier
        // bind would pile up.
        holder.rows.removeAllViews();
        holder.title.setText(R.string.goods_sku_level);
        // A null list leaves just the title, and an empty list does the same by skipping the loop.
        if (levels == null) {
            return;
        }
        for (GoodsDetailResult.SkuLevel level : levels) {
            // Inflated with attachToRoot false and added by hand, so the row gets layout params
            // from the container.
            TextView row = (TextView) LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.item_goods_popup_line, holder.rows, false);
            // A null value prints as empty; for example, "Brand" with a null value shows "Brand：".
            row.setText(level.getName() + "：" + (level.getValue() == null ? "" : level.getValue()));
            holder.rows.addView(row);
        }
    }

    public static class LevelViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final LinearLayout rows;

        public LevelViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.goods_detail_level_title);
            rows = itemView.findViewById(R.id.goods_detail_level_rows);
        }
    }
}
