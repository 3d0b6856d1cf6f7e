/*
 * A reconciliation list row showing a SKU's name, its real quantity with unit, and an editable
 * received quantity. Each bind fills the views from skuBean and swaps a fresh text watcher onto
 * the holder. That watcher reports edits to the listener with the row's current adapter position.
 * The ViewHolder keeps the watcher so the next bind can detach it.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.keycustomer.ui.order.reconciliation.entity.ReconciliationInfo;

import java.util.List;

/**
 * 创建核对单时可编辑实收数量的sku行，修改通过ReceivedNumListener回传给页面
 */
public class EditableSkuItem extends AdapterItem<EditableSkuItem.ViewHolder> {
    public final Context context;
    public final ReconciliationInfo.OrderInfoBean.GoodsInfoBean.SkuBean skuBean;
    public final ReceivedNumListener listener;

    public interface ReceivedNumListener {
        void onReceivedNumChanged(int position, String num);
    }

    public EditableSkuItem(Context context, ReconciliationInfo.OrderInfoBean.GoodsInfoBean.SkuBean skuBean, ReceivedNumListener listener) {
        this.context = context;
        this.skuBean = skuBean;
        this.listener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_reconciliation_editable_sku;
    }

    @Override
    public ViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, final ViewHolder holder, int position, List<Object> payloads) {
        holder.name.setText(skuBean.getName());
        holder.realNum.setText(context.getString(R.string.reconciliation_real_num, skuBean.getReal_num(), skuBean.getPrice_unit()));
        // Recycled holders still carry the previous row's watcher. Without removing it, the
        // setText below would report this row's stored value as an edit, and watchers would pile
        // up and fire several times per keystroke.
        if (holder.watcher != null) {
            holder.receivedNum.removeTextChangedListener(holder.watcher);
        }
        // Rebinding always shows skuBean's received number, so typed text survives scrolling only
        // if the listener writes it back there.
        holder.receivedNum.setText(skuBean.getReceived_num());
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The position is read at edit time rather than captured at bind time, so inserts
                // or removals above the row keep it right; NO_POSITION during removal skips the
                // callback.
                int pos = holder.getAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) {
                    listener.onReceivedNumChanged(pos, s.toString());
                }
            }
        };
        // The watcher is attached after setText so the initial value is not reported.
        holder.receivedNum.addTextChangedListener(holder.watcher);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView realNum;
        public final EditText receivedNum;
        public TextWatcher watcher;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_sku_name);
            realNum = itemView.findViewById(R.id.tv_real_num);
            receivedNum = itemView.findViewById(R.id.et_received_num);
        }
    }
}
