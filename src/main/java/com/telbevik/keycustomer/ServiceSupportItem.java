/*
 * Renders the service-support block of a goods detail list: a fixed title, then one inflated text
 * row per support entry added into a LinearLayout. Each bind rebuilds every row from the supports
 * list.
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
 * 服务支持：每项一行标题与说明；没有服务项时整块隐藏
 */
public class ServiceSupportItem extends AdapterItem<ServiceSupportItem.SupportViewHolder> {
    public final Context context;
    public final BaseParams host;
    /**
     * May be null, which is treated the same as an empty list.
     */
    public final List<GoodsDetailResult.ServiceSupport> supports;

    public ServiceSupportItem(Context context, BaseParams host, List<GoodsDetailResult.ServiceSupport> supports) {
        this.context = context;
        this.host = host;
        this.supports = supports;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_goods_detail_rows;
    }

    @Override
    public SupportViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        return new SupportViewHolder(view);
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, SupportViewHolder holder, int position, List<Object> payloads) {
        // Holders are reused, so rows from an earlier bind are removed first. This runs even when
        // the block ends up hidden.
        holder.rows.removeAllViews();
        boolean empty = supports == null || supports.isEmpty();
        // Visibility is set on every bind because a reused holder may still be hidden from an
        // earlier empty list.
        holder.itemView.setVisibility(empty ? View.GONE : View.VISIBLE);
        holder.title.setText(R.string.goods_service_support);
        if (empty) {
            return;
        }
        for (GoodsDetailResult.ServiceSupport support : supports) {
            TextView row = (TextView) LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.item_goods_popup_line, holder.rows, false);
            // Title and content are joined by two spaces, so title A with content B shows "A  B".
            // A null content leaves the title followed by the two spaces.
            row.setText(support.getTitle() + "  " + (support.getContent() == null ? "" : support.getContent()));
            holder.rows.addView(row);
        }
    }

    public static class SupportViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final LinearLayout rows;

        public SupportViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.goods_detail_rows_title);
            rows = itemView.findViewById(R.id.goods_detail_rows);
        }
    }
}
