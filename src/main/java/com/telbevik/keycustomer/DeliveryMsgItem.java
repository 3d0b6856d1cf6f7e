/*
 * One adapter row in the settlement notice dialog, showing a single delivery message.
 */
package com.telbevik.keycustomer;

import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * 结算页“注意事项”弹窗里的一条配送说明
 */
public class DeliveryMsgItem extends AdapterItem<ItemViewHolder> {
    public final String msg;

    public DeliveryMsgItem(String msg) {
        this.msg = msg;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_delivery_msg;
    }

    @Override
    public ItemViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        return new ItemViewHolder(view, adapter);
    }

    /**
     * The text is set on every bind, so a recycled row never keeps an earlier message. A null msg
     * shows an empty view.
     */
    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, ItemViewHolder holder, int position, List<Object> payloads) {
        ((TextView) holder.itemView.findViewById(R.id.tvContent)).setText(msg);
    }
}
