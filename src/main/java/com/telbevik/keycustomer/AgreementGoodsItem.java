/*
 * Row item for one agreement product. It binds the name, SKU id, agreed quantity and remaining
 * purchasable quantity into the agreement goods layout through the generic BaseViewHolder.
 */
package com.telbevik.keycustomer;

import android.view.View;
import android.widget.TextView;

import com.telbevik.keycustomer.ui.agreement.management.entity.AgreementGoodsBean;

import java.util.List;

/**
 * 一件协议商品：名称、规格、协议数量与剩余可购数量
 */
public final class AgreementGoodsItem extends AdapterItem<BaseViewHolder> {
    public final AgreementGoodsBean.GoodsListBean goods;

    public AgreementGoodsItem(AgreementGoodsBean.GoodsListBean goods) {
        this.goods = goods;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_agreement_goods;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        return new BaseViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, BaseViewHolder holder, int position, List<Object> payloads) {
        // Quantities are joined directly to the unit text. For example, appointNum 20 with
        // skuFormat 箱 shows 协议数量：20箱, and surplusStock 5 shows 剩余可购：5箱.
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.tvGoodsName)).setText(goods.getSkuName());
        ((TextView) v.findViewById(R.id.tvSkuId)).setText("商品编号：" + goods.getSkuId());
        ((TextView) v.findViewById(R.id.tvGoods)).setText("协议数量：" + goods.getAppointNum() + goods.getSkuFormat());
        ((TextView) v.findViewById(R.id.tvGoodsSurplus)).setText("剩余可购：" + goods.getSurplusStock() + goods.getSkuFormat());
    }
}
