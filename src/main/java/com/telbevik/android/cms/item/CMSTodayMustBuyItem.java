/*
 * Adapter item that shows one MarketGoodsBean in a CMSTodayMustBuyView inflated from
 * item_today_must_buy. The item keeps its context, an int type and the bean from construction. On
 * bind, it passes the type and bean to the view's initData and ignores the payload list. Equality
 * depends on holding the very same bean object.
 */
package com.telbevik.android.cms.item;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.android.cms.R;
import com.telbevik.android.cms.bean.MarketGoodsBean;
import com.telbevik.android.cms.view.CMSTodayMustBuyView;
import com.telbevik.keycustomer.AdapterItem2;
import com.telbevik.keycustomer.ItemAdapter;
import com.telbevik.keycustomer.AdapterItem;

import java.util.List;

public class CMSTodayMustBuyItem extends AdapterItem<CMSTodayMustBuyItem.ItemViewHolder> {

    private Context context;
    private MarketGoodsBean marketGoodsBean;
    private int type;

    public CMSTodayMustBuyItem(Context context, int type, MarketGoodsBean data) {
        this.context = context;
        this.marketGoodsBean = data;
        this.type = type;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CMSTodayMustBuyItem)) return false;
        // Compares by reference, so two items with equal but distinct bean objects are not equal.
        return ((CMSTodayMustBuyItem) obj).marketGoodsBean == marketGoodsBean;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_today_must_buy;
    }

    @Override
    public int hashCode() {
        // Equal items share one bean and so get one hash; a null bean makes this throw.
        return marketGoodsBean.hashCode();
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, ItemViewHolder holder, int position, List<Object> list) {
        holder.cmsTodayMustBuy.initData(type,marketGoodsBean);
    }

    @Override
    public ItemViewHolder createViewHolder(View view, ItemAdapter adapter) {
        return new ItemViewHolder(view);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private CMSTodayMustBuyView cmsTodayMustBuy;

        public ItemViewHolder(View itemView) {
            super(itemView);
            cmsTodayMustBuy = itemView.findViewById(R.id.cmsTodayMustBuy);
        }
    }
}
