/*
 * The header row of the more-purchasable-quantity list. It binds the bean's SKU name and a line
 * that combines the SKU's format with the number of agreements it can be bought under.
 */
package com.telbevik.keycustomer;

import android.view.View;
import android.widget.TextView;

import com.telbevik.keycustomer.ui.agreement.purchase.quantity.entity.PurchaseQuantityBean;

import java.util.List;

/**
 * 更多可购数量页的头部：商品名称与规格
 */
public final class HeaderItem extends AdapterItem<BaseViewHolder> {
    public final PurchaseQuantityBean bean;

    public HeaderItem(PurchaseQuantityBean bean) {
        this.bean = bean;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_purchase_quantity_header;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        return new BaseViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, BaseViewHolder holder, int position, List<Object> payloads) {
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.tvPqTitle)).setText(bean.getSku_name());
        // The count is the size of appointList, taken as 0 when the list is null. With format
        // "5kg" and 3 entries, the text reads "规格：5kg，共3份协议可购".
        int count = bean.getAppointList() == null ? 0 : bean.getAppointList().size();
        ((TextView) v.findViewById(R.id.tvPqContent)).setText("规格：" + bean.getSku_format() + "，共" + count + "份协议可购");
    }
}
