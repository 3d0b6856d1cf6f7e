/*
 * An adapter row for one SKU of a reconciliation detail: its name plus two formatted quantity
 * lines. The Context given at construction, not the holder's view, supplies the format strings.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.keycustomer.ui.order.reconciliation.entity.ReconciliationDetailBean;

import java.util.List;

/**
 * 核对单详情中的一个sku：名称、应收和实收数量
 */
public class ReconciliationSkuItem extends AdapterItem<ReconciliationSkuItem.ViewHolder> {
    public final Context context;
    public final ReconciliationDetailBean.OrderInfoBean.GoodsInfoBean.SkuBean skuBean;

    public ReconciliationSkuItem(Context context, ReconciliationDetailBean.OrderInfoBean.GoodsInfoBean.SkuBean skuBean) {
        this.context = context;
        this.skuBean = skuBean;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_reconciliation_sku;
    }

    @Override
    public ViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, ViewHolder holder, int position, List<Object> payloads) {
        holder.name.setText(skuBean.getName());
        // Each quantity line formats the number together with the price unit, e.g. a real_num of
        // 10 with unit kg fills the template's two slots with 10 and kg.
        holder.realNum.setText(context.getString(R.string.reconciliation_real_num, skuBean.getReal_num(), skuBean.getPrice_unit()));
        holder.receivedNum.setText(context.getString(R.string.reconciliation_received_num, skuBean.getReceived_num(), skuBean.getPrice_unit()));
    }

    /**
     * Views are looked up once per holder, so each bind only sets text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView realNum;
        public final TextView receivedNum;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_sku_name);
            realNum = itemView.findViewById(R.id.tv_real_num);
            receivedNum = itemView.findViewById(R.id.tv_received_num);
        }
    }
}
