/*
 * List item that binds one purchase agreement into a fixed layout: its number, remaining and total
 * quantity, and validity dates, plus a progress bar for the remaining share.
 */
package com.telbevik.keycustomer;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telbevik.keycustomer.ui.agreement.purchase.quantity.entity.PurchaseQuantityBean;

import java.util.List;

/**
 * 一份协议下的可购数量：协议号、剩余/协议数量（进度条）、有效期
 */
public final class AppointItem extends AdapterItem<BaseViewHolder> {
    public final PurchaseQuantityBean.AppointListBean appoint;
    public final String skuFormat;

    public AppointItem(PurchaseQuantityBean.AppointListBean appoint, String skuFormat) {
        this.appoint = appoint;
        // skuFormat is appended after each quantity in the amount text.
        this.skuFormat = skuFormat;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_purchase_quantity_appoint;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        return new BaseViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, BaseViewHolder holder, int position, List<Object> payloads) {
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.tvPqAgreementNum)).setText("协议编号：" + appoint.getAppoint_no());
        ((TextView) v.findViewById(R.id.tvPqAgreementAmount)).setText("剩余可购" + appoint.getSurplus_stock() + skuFormat + " / 协议" + appoint.getAppoint_num() + skuFormat);
        ((TextView) v.findViewById(R.id.tvPqAgreementValidityPeriod)).setText("有效期：" + appoint.getStart_time() + " 至 " + appoint.getEnd_time());
        ProgressBar bar = v.findViewById(R.id.pbPurchaseQuantity);
        // The floor of 1 keeps the maximum above zero when the agreement quantity is 0. Example:
        // 100 agreed with 40 remaining fills 40 percent, and 0 agreed gives a maximum of 1.
        bar.setMax(Math.max(appoint.getAppoint_num(), 1));
        bar.setProgress(appoint.getSurplus_stock());
    }
}
