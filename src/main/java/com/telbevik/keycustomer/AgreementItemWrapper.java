/*
 * List item for one agreement in the management list. Its ViewHolder owns a nested list of
 * AgreementGoodsItem rows and fills it on each bind from the agreement's goods. The related-orders
 * and all-goods links call the agreement router service with the agreement number.
 */
package com.telbevik.keycustomer;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.keycustomer.router.agreement.IKeyCustomerAgreement;
import com.telbevik.keycustomer.ui.agreement.management.entity.AgreementGoodsBean;
import com.telbevik.keycustomer.ui.agreement.management.entity.AgreementManagementBean;

import java.util.List;

/**
 * 协议管理列表中的一份协议：协议号、有效期、修改审核中、前几件协议商品，
 * "相关订单"和"查看全部商品"进入对应页面
 */
public final class AgreementItemWrapper extends AdapterItem<AgreementItemWrapper.ViewHolder> {
    public final AgreementManagementBean.ItemsBean item;

    public AgreementItemWrapper(AgreementManagementBean.ItemsBean item) {
        this.item = item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_agreement_management;
    }

    @Override
    public ViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, ViewHolder holder, int position, List<Object> payloads) {
        holder.bind(item);
    }

    public static final class ViewHolder extends BaseViewHolder {
        /**
         * Created with the holder and attached once in the constructor, so a recycled holder
         * reuses the same nested adapter across agreements.
         */
        public final ItemAdapter<AdapterItem2<?>> goodsAdapter = new ItemAdapter<>(null);

        public ViewHolder(View itemView, ItemAdapter<?> adapter) {
            super(itemView, adapter);
            RecyclerView goods = itemView.findViewById(R.id.rvAgreementGoods);
            // A vertical linear layout stacks the goods rows.
            goods.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            goods.setAdapter(goodsAdapter);
        }

        public void bind(final AgreementManagementBean.ItemsBean item) {
            ((TextView) itemView.findViewById(R.id.tvAmAgreementNum)).setText("协议编号：" + item.getAppointNo());
            ((TextView) itemView.findViewById(R.id.tvAmAgreementValidityPeriod)).setText("有效期：" + item.getStartTime() + " 至 " + item.getEndTime());
            // Only modifyStatus 1 shows the under-review label. Every other value hides it, which
            // a recycled holder needs in order to clear an earlier state.
            itemView.findViewById(R.id.tvAmModificationUnderReview).setVisibility(item.getModifyStatus() == 1 ? View.VISIBLE : View.GONE);
            ((TextView) itemView.findViewById(R.id.tvGoodsTypeNum)).setText("协议商品（" + item.getGoodsNum() + "种）");
            // Cleared first because the holder is recycled; otherwise goods from a previously
            // bound agreement would stay in the list.
            goodsAdapter.clear();
            List<AgreementGoodsBean.GoodsListBean> goods = item.getGoods();
            // A null goods list leaves the nested list empty.
            if (goods != null) {
                for (AgreementGoodsBean.GoodsListBean g : goods) {
                    goodsAdapter.addItem(new AgreementGoodsItem(g));
                }
            }
            // Listeners are replaced on every bind and capture this item, so a click uses the
            // number of the agreement currently shown. The router service is looked up at click
            // time.
            itemView.findViewById(R.id.tvAmAgreementRelatedOrder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ServiceLocator.getService(IKeyCustomerAgreement.class).allRelatedOrders(item.getAppointNo());
                }
            });
            itemView.findViewById(R.id.tvViewAllAgreementGoods).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ServiceLocator.getService(IKeyCustomerAgreement.class).allAgreementGoods(item.getAppointNo());
                }
            });
        }
    }
}
