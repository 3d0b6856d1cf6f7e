/*
 * A single adapter row that shows every recent goods entry as an inflated text line inside one
 * container, plus an all-orders link. The list is handed in at construction and read on each bind.
 * Clicks go to the listener, which can be set or replaced after construction because it is read
 * only when a click happens.
 */
package com.telbevik.keycustomer;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.keycustomer.ui.search.entity.RecentlyGoodsBean;

import java.util.List;

/**
 * 搜索词页的"最近浏览"：一行列出最近看过的商品，点商品打开详情，点"全部订单"看订单
 */
public class RecentGoodsItem extends AdapterItem<RecentGoodsItem.RecentViewHolder> {

    public interface Listener {
        void onRecentGoodsClick(View view, int position, RecentlyGoodsBean.RecentlyGoods goods);

        void onViewAllOrders(View view);
    }

    /**
     * Held by reference, so changes to this list appear only on the next bind.
     */
    public final List<RecentlyGoodsBean.RecentlyGoods> goods;
    public Listener listener;

    public RecentGoodsItem(List<RecentlyGoodsBean.RecentlyGoods> goods) {
        this.goods = goods;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_search_recent_goods;
    }

    @Override
    public RecentViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        return new RecentViewHolder(view);
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, RecentViewHolder holder, int position, List<Object> payloads) {
        // Each bind rebuilds the lines from scratch, so a recycled holder never keeps lines from
        // an earlier item; an empty list leaves the container empty.
        holder.goodsLayout.removeAllViews();
        for (int i = 0; i < goods.size(); i++) {
            // The index and item are copied into finals so that each click reports its own line,
            // e.g. the third line reports index 2.
            final int index = i;
            final RecentlyGoodsBean.RecentlyGoods item = goods.get(i);
            TextView view = (TextView) LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.item_goods_popup_line, holder.goodsLayout, false);
            view.setText(item.getName());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click that happens before setListener is called is silently dropped.
                    if (listener != null) {
                        listener.onRecentGoodsClick(v, index, item);
                    }
                }
            });
            holder.goodsLayout.addView(view);
        }
        holder.allOrders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onViewAllOrders(v);
                }
            }
        });
    }

    public static class RecentViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout goodsLayout;
        public final TextView allOrders;

        public RecentViewHolder(View itemView) {
            super(itemView);
            goodsLayout = itemView.findViewById(R.id.search_recent_goods);
            allOrders = itemView.findViewById(R.id.search_recent_all_orders);
        }
    }
}
