/*
 * Adapter item for one gift group row, showing the group's name and a checkbox whose selected look
 * follows a CheckAllStatus passed in at construction. Identity comes only from the group's unique
 * id, so items for the same group compare equal even when their flag or status differs.
 * bindViewHolder reads the selected flag, which setEditMode changes, to show or hide the checkbox.
 * A click on the checkbox flips the status, reports the new value with the row position, and then
 * updates both the view and the status.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.keycustomer.ActivityGroupState.CheckAllStatus;
import com.telbevik.keycustomer.ui.shoppingcart.entity.GiftsGroupBean;

import java.util.List;

public final class CartItemWithStatus extends AdapterItem<ItemViewHolder> {
    // when set, the checkbox is hidden
    public boolean selected;

    /**
     * Supplied by the creator; the click handler writes the toggled value back into this object,
     * so any other holder of it sees the change.
     */
    public final CheckAllStatus status;

    public final GiftsGroupBean giftsGroupBean;

    @Override
    public int getLayoutRes() {
        // layout resource id
        return R.layout.cart_item_gift_group;
    }

    public CartItemWithStatus(boolean selected, CheckAllStatus status, GiftsGroupBean giftsGroupBean) {
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(giftsGroupBean, "giftsGroupBean");
        this.selected = selected;
        this.status = status;
        this.giftsGroupBean = giftsGroupBean;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match, so a different type never equals this item even if it carries the
        // same group.
        if (obj == null || !Intrinsics.areEqual(CartItemWithStatus.class, obj.getClass())) {
            return false;
        }
        // Only unique_id decides equality; selected and status are ignored, which keeps this
        // consistent with hashCode.
        return Intrinsics.areEqual(this.giftsGroupBean.getUnique_id(), ((CartItemWithStatus) obj).giftsGroupBean.getUnique_id());
    }

    @Override
    public int hashCode() {
        // Uses the same unique id as equals, so equal items hash alike; the id must be non-null
        // here.
        return this.giftsGroupBean.getUnique_id().hashCode();
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, final ItemViewHolder holder, final int position, List<Object> list) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        TextView textView = (TextView) holder._$_findCachedViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(textView, "holder.title");
        textView.setText(this.giftsGroupBean.getName());
        if (this.selected) {
            ImageView imageView = (ImageView) holder._$_findCachedViewById(R.id.checkbox);
            Intrinsics.checkNotNullExpressionValue(imageView, "holder.checkbox");
            // INVISIBLE, so the hidden checkbox still keeps its space and the title does not shift.
            imageView.setVisibility(View.INVISIBLE);
        } else {
            ImageView imageView2 = (ImageView) holder._$_findCachedViewById(R.id.checkbox);
            Intrinsics.checkNotNullExpressionValue(imageView2, "holder.checkbox");
            imageView2.setVisibility(View.VISIBLE);
        }
        // Selection look is re-read from status on every bind because recycled holders may still
        // show another row's state.
        ImageView imageView3 = (ImageView) holder._$_findCachedViewById(R.id.checkbox);
        Intrinsics.checkNotNullExpressionValue(imageView3, "holder.checkbox");
        imageView3.setSelected(this.status.isChecked());
        ((ImageView) holder._$_findCachedViewById(R.id.checkbox)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The toggled value is computed first. For example, if status is checked, the
                // listener receives (position, false) while status still reads true, and status is
                // set to false only at the end.
                boolean checked = !CartItemWithStatus.this.getStatus().isChecked();
                // position is the value captured at bind time, not looked up again when the click
                // happens.
                CartItemWithStatus.this.getStatus().getCheckListener().invoke(position, Boolean.valueOf(checked));
                ImageView imageView = (ImageView) holder._$_findCachedViewById(R.id.checkbox);
                Intrinsics.checkNotNullExpressionValue(imageView, "holder.checkbox");
                imageView.setSelected(checked);
                CartItemWithStatus.this.getStatus().setChecked(checked);
            }
        });
    }

    @Override
    public ItemViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        return new ItemViewHolder(view, adapter);
    }

    public final GiftsGroupBean getGiftsGroupBean() {
        return this.giftsGroupBean;
    }

    public final CheckAllStatus getStatus() {
        return this.status;
    }

    /**
     * Returns the same field as getStatus.
     */
    public final CheckAllStatus getCheckStatus() {
        return this.status;
    }

    /**
     * Only stores the flag; checkbox visibility changes on the next bindViewHolder call.
     */
    public final void setEditMode(boolean editMode) {
        this.selected = editMode;
    }
}
