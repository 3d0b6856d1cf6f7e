/*
 * Adapter item for one search-result SKU row. It binds the SKU name, plus the format and the
 * ¥-prefixed unit price of the first SSU only. The SKU and the list position are fixed at
 * construction. Clicks pass those captured values to the optional listener.
 */
package com.telbevik.keycustomer;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.keycustomer.ui.search.entity.SearchKeyWordResult;

import java.util.List;

/**
 * 搜索结果中的一行商品：名称、规格与价格，点击回调给页面
 */
public class SkuGoodsItem extends AdapterItem<SkuGoodsItem.SkuGoodsViewHolder> {
    public final SearchKeyWordResult.SkuListBean sku;
    public final int position;
    /**
     * Set after construction and may stay null; bind still attaches a click handler, which then
     * does nothing.
     */
    public IAdapterItemClickListener skuItemClickListener;

    public interface IAdapterItemClickListener {
        void onItemClick(View v, int position, SearchKeyWordResult.SkuListBean skuListBean);
    }

    public SkuGoodsItem(SearchKeyWordResult.SkuListBean sku, int position) {
        this.sku = sku;
        this.position = position;
    }

    public void setSkuItemClickListener(IAdapterItemClickListener listener) {
        this.skuItemClickListener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_sku_goods;
    }

    @Override
    public SkuGoodsViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        return new SkuGoodsViewHolder(view);
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, SkuGoodsViewHolder holder, int index, List<Object> payloads) {
        holder.name.setText(sku.getName());
        List<SearchKeyWordResult.SkuListBean.SsuListBean> ssus = sku.getSsu_list();
        // A null or empty SSU list blanks format and price, so a recycled holder shows nothing
        // left over from another SKU.
        if (ssus != null && ssus.size() > 0) {
            SearchKeyWordResult.SkuListBean.SsuListBean ssu = ssus.get(0);
            holder.format.setText(TextUtils.isEmpty(ssu.getTotal_format()) ? "" : ssu.getTotal_format());
            // An empty price shows nothing rather than a lone ¥; for example, "12.5" shows as
            // ¥12.5.
            holder.price.setText(TextUtils.isEmpty(ssu.getUnit_price()) ? "" : "¥" + ssu.getUnit_price());
        } else {
            holder.format.setText("");
            holder.price.setText("");
        }
        // A new listener is attached on every bind and replaces the one a recycled holder carried.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (skuItemClickListener != null) {
                    // Reports the position given at construction, not the holder's current adapter
                    // position.
                    skuItemClickListener.onItemClick(v, position, sku);
                }
            }
        });
    }

    public static class SkuGoodsViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView format;
        public final TextView price;

        public SkuGoodsViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_sku_goods_name);
            format = itemView.findViewById(R.id.tv_sku_goods_format);
            price = itemView.findViewById(R.id.tv_sku_goods_price);
        }
    }
}
