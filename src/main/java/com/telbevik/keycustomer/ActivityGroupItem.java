/*
 * Shopping-cart list row for one activity group. The constructor picks the group's first goods
 * entry, and bindViewHolder shows that entry's name, a checkbox backed by the shared
 * CheckAllStatus, and a count of the entry's suit list. Ticking the checkbox flips the status
 * object and reports the row position and new state through its check listener. Equality and
 * hashing use only the group bean, so rows for equal groups compare equal whatever their status.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.keycustomer.ui.shoppingcart.entity.ActivityGroupBean;
import com.telbevik.keycustomer.ui.shoppingcart.entity.SSUBean;

import java.util.List;

public final class ActivityGroupItem extends AdapterItem<ItemViewHolder> {
    /**
     * Mutable check state, held by reference rather than copied; the click handler writes into it,
     * so anything else holding the same object sees the change.
     */
    public final ActivityGroupState.CheckAllStatus status;
    public final ActivityGroupBean activityGroup;
    public final SSUBean firstSsu;

    public ActivityGroupItem(ActivityGroupState.CheckAllStatus status, ActivityGroupBean activityGroupBean) {
        super();
        this.status = status;
        this.activityGroup = activityGroupBean;
        List<SSUBean> goods_list = activityGroupBean.getGoods_list();
        // getOrNull returns null for an empty list, so firstSsu is null when goods_list is null or
        // empty.
        this.firstSsu = goods_list != null ? kotlin.collections.CollectionsKt.getOrNull(goods_list, 0) : null;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other != null && !(!Intrinsics.areEqual(ActivityGroupItem.class, other.getClass()))) {
                ActivityGroupItem item = (ActivityGroupItem) other;
                return !(!Intrinsics.areEqual(this.activityGroup, item.activityGroup));
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return this.activityGroup.hashCode();
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, final ItemViewHolder holder, final int position, List<Object> payloads) {
        String name;
        // Falls back to an empty title when there is no first entry or the entry has no name.
        if (this.firstSsu == null || (name = this.firstSsu.getName()) == null) {
            name = "";
        }
        ((TextView) holder._$_findCachedViewById(R.id.title)).setText(name);
        ImageView checkbox = (ImageView) holder._$_findCachedViewById(R.id.checkbox);
        checkbox.setSelected(this.status.isChecked());
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                boolean isSelected;

                // Flips the state stored in status, not the view's selected flag. It then writes
                // the result to both the view and status before notifying the listener, which gets
                // the position captured at bind time.
                isSelected = !ActivityGroupItem.this.getStatus().isChecked();
                ((ImageView) holder._$_findCachedViewById(R.id.checkbox)).setSelected(isSelected);

                ActivityGroupItem.this.getStatus().setChecked(isSelected);
                ActivityGroupItem.this.getStatus().getCheckListener().invoke(position, isSelected);
            }
        });
        SSUBean ssu = this.firstSsu;
        if (ssu != null) {
            List suitsList = ssu.getSuits_ssu_list();
            if (suitsList != null) {
                TextView kindView = (TextView) holder._$_findCachedViewById(R.id.kind);
                // A suit list of 3 entries shows "共 3 类商品". The return skips the GONE line below,
                // which only runs when there is no first entry or no suit list.
                kindView.setText("共 " + suitsList.size() + " 类商品");
                kindView.setVisibility(View.VISIBLE);
                return;
            }
        }

        ((TextView) holder._$_findCachedViewById(R.id.kind)).setVisibility(View.GONE);
    }

    @Override
    public ItemViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        return new ItemViewHolder(view, adapter);
    }

    public final SSUBean getFirstSsu() {
        return this.firstSsu;
    }

    public final ActivityGroupState.CheckAllStatus getStatus() {
        return this.status;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cart_item_activity_group;
    }
}
