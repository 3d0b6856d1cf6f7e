/*
 * Shows one externally supplied view inside a frame container. setGoodsView stores the view, and
 * each bind empties the holder's container and moves that view into it.
 */
package com.telbevik.android.cms.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telbevik.android.cms.R;
import com.telbevik.android.cms.utils.MyLog;
import com.telbevik.keycustomer.BaseViewHolder;
import com.telbevik.keycustomer.AdapterItem2;
import com.telbevik.keycustomer.ItemAdapter;
import com.telbevik.keycustomer.AdapterItem;

import java.util.List;

public class GoodsListItem3XN extends AdapterItem<GoodsListItem3XN.ItemViewHolder> {

    /**
     * A single view can sit in only one container, so binding a second holder takes it away from
     * the first.
     */
    private View goodsView;

    public View getGoodsView() {
        return goodsView;
    }

    public void setGoodsView(View goodsView) {
        this.goodsView = goodsView;
    }

    /**
     * The context argument is ignored; nothing is set until setGoodsView is called.
     */
    public GoodsListItem3XN(Context context) {

    }

    @Override
    public boolean equals(Object obj) {
        // Identity equality: two instances holding the same view are still distinct.
        return (this == obj);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_view_home_item_goods_3xn;
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, ItemViewHolder holder, int indexInType, List<Object> payloads) {
        try {
            // Emptying first means a holder bound while goodsView is null ends up with an empty
            // container.
            holder.fl_container.removeAllViews();
            if (goodsView != null) {
                // A view can have only one parent, so when goodsView is still attached elsewhere,
                // it is detached from that parent before being added to this holder's container.
                if(goodsView.getParent()!=null){
                    ((ViewGroup) goodsView.getParent()).removeView(goodsView);
                }
                holder.fl_container.addView(goodsView);
            }
        } catch (Exception e) {
            // Any failure while moving the view is logged with a fixed message and swallowed.
            MyLog.d("cmssdk--GoodsListItem3XN");
        }
    }

    @Override
    public ItemViewHolder createViewHolder(View itemView, ItemAdapter adapter) {
        return new ItemViewHolder(itemView, adapter);
    }

    public class ItemViewHolder extends BaseViewHolder {
        private FrameLayout fl_container;

        public ItemViewHolder(View itemView, ItemAdapter adapter) {
            super(itemView, adapter);
            fl_container = itemView.findViewById(R.id.fl_container);
        }
    }
}
