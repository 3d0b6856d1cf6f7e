/*
 * Adapter item for the product-info block on the detail page. It keeps the page data and display
 * flags it is given at construction and, on every bind, hands them unchanged to the
 * GoodsDetailMessageView found in its layout. Nothing is computed here; all drawing happens in
 * that view.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.keycustomer.net.result.GoodsDetailResult;
import com.telbevik.keycustomer.view.widget.GoodsDetailMessageView;

import java.util.List;

/**
 * 详情页的商品信息块：名称、规格、价格、促销、优惠券、秒杀等，由 GoodsDetailMessageView 绘制
 */
public class PriceItem extends AdapterItem<PriceItem.PriceViewHolder> {
    /**
     * All fields are fixed at construction, so every rebind redraws the same data. Showing new
     * data needs a new item.
     */
    public final Context context;
    public final BaseParams host;
    public final GoodsDetailResult.Data data;
    public final boolean noPriceMode;
    public final String listType;

    public PriceItem(Context context, BaseParams host, GoodsDetailResult.Data data, boolean noPriceMode, String listType) {
        this.context = context;
        this.host = host;
        this.data = data;
        this.noPriceMode = noPriceMode;
        this.listType = listType;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_goods_detail_price;
    }

    @Override
    public PriceViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        return new PriceViewHolder(view);
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, PriceViewHolder holder, int position, List<Object> payloads) {
        // Runs on every bind whatever the payloads are, so setData runs in full even for partial
        // updates.
        holder.messageView.setData(data, host, context, noPriceMode, listType);
    }

    public static class PriceViewHolder extends RecyclerView.ViewHolder {
        public final GoodsDetailMessageView messageView;

        public PriceViewHolder(View itemView) {
            super(itemView);
            // The view is looked up once per holder and reused for every bind.
            messageView = itemView.findViewById(R.id.goods_detail_message_view);
        }
    }
}
