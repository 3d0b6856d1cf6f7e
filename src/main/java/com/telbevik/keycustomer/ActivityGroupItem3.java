/*
 * Binds one cart row showing an activity group's tag, its description and an optional action link,
 * and passes taps on the action text to a caller-supplied callback. The adapter first calls
 * createViewHolder to wrap the inflated cart_item_activity_tag_title_3 layout, then bindViewHolder
 * to fill it. For list diffing, equals and hashCode look only at the activity group.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.keycustomer.ui.shoppingcart.entity.ActivityGroupBean;

import java.util.List;

public final class ActivityGroupItem3 extends AdapterItem<ItemViewHolder> {

    /**
     * Data shown by the row and the only input to equals and hashCode, so two items with equal
     * groups compare equal even when their callbacks differ.
     */
    public final ActivityGroupBean activityGroup;

    /**
     * Run with the clicked view whenever the action text is tapped; it takes no part in equality.
     */
    public final Function1<View, Unit> action;


    @Override
    public int getLayoutRes() {
        return R.layout.cart_item_activity_tag_title_3;
    }

    public ActivityGroupItem3(final ActivityGroupBean activityGroupBean, Function1<? super View, Unit> action) {
        Intrinsics.f(activityGroupBean, "activityGroupBean");
        Intrinsics.f(action, "action");
        this.activityGroup = activityGroupBean;
        // The wildcard type is cast to Function1<View, Unit> so the click handler can pass the
        // clicked View straight to invoke.
        this.action = (Function1<View, Unit>) action;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        // Compares exact runtime classes, so only another ActivityGroupItem3 can be equal.
        if (obj != null && Intrinsics.areEqual((Object) ActivityGroupItem3.class, (Object) obj.getClass())) {
            ActivityGroupItem3 activityGroupItem = (ActivityGroupItem3) obj;
            return Intrinsics.areEqual(this.activityGroup, activityGroupItem.activityGroup);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.activityGroup.hashCode();
    }

    @Override
    public void bindViewHolder(final ItemAdapter<AdapterItem2> adapter, final ItemViewHolder itemviewholder, final int i, final List<Object> payload) {
        Intrinsics.f(itemviewholder, "holder");
        TextView activityGroupTitle = (TextView)itemviewholder._$_findCachedViewById(R.id.activityGroupTitle);
        Intrinsics.b(activityGroupTitle, "holder.activityGroupTitle");
        activityGroupTitle.setText(this.activityGroup.getTag());
        TextView activityGroupContent = (TextView)itemviewholder._$_findCachedViewById(R.id.activityGroupContent);
        Intrinsics.b(activityGroupContent, "holder.activityGroupContent");
        activityGroupContent.setText(this.activityGroup.getDesc());
        TextView action = (TextView) itemviewholder._$_findCachedViewById(R.id.action);
        Intrinsics.b(action, "holder.action");
        // The action text is the link's value, or null when the group has no link, which leaves
        // the text empty.
        action.setText((activityGroup != null && activityGroup.getLink() != null)
                ?
                activityGroup.getLink().getValue() : null);

        // 处理跳转按钮
        if (activityGroup != null && activityGroup.getLink() != null) {
            // The link's colour, or the color_FF6F14 resource as default, tints both the action
            // text and its arrow image so they match.
            final int color = ViewUtils2.getColorOrDefault(activityGroup.getLink().getColor(), com.telbevik.android.cms.R.color.color_FF6F14);
            ((TextView)itemviewholder._$_findCachedViewById(R.id.action)).setTextColor(color);
            ((ImageView)itemviewholder._$_findCachedViewById(R.id.actionImg)).setColorFilter(color);
            ImageView actionImg = (ImageView)itemviewholder._$_findCachedViewById(R.id.actionImg);
            Intrinsics.b(actionImg, "holder.actionImg");
            actionImg.setVisibility(View.VISIBLE);
        }
        // 处理点击事件
        ((TextView) itemviewholder._$_findCachedViewById(R.id.action)).setOnClickListener(new View.OnClickListener() {
            // Set on every bind, replacing any listener from an earlier bind of the recycled
            // holder, so a tap always reaches this item's callback.
            @Override
            public final void onClick(View view) {
                Function1 listener = ActivityGroupItem3.this.action;
                Intrinsics.b(view, "it");
                listener.invoke(view);
            }
        });

        // 没有操作文字时隐藏操作区域
        if ((activityGroup != null && activityGroup.getLink() != null ? activityGroup.getLink().getValue() : null) == null) {
            // With no link value the whole action area becomes GONE and takes no space; the else
            // branch sets VISIBLE again because an earlier bind may have hidden this recycled
            // holder.
            LinearLayout linearLayout = (LinearLayout)itemviewholder._$_findCachedViewById(R.id.llActionFlag);
            Intrinsics.b(linearLayout, "holder.llActionFlag");
            linearLayout.setVisibility(View.GONE);
        } else {
            ((LinearLayout)itemviewholder._$_findCachedViewById(R.id.llActionFlag)).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ItemViewHolder createViewHolder(final View view, final ItemAdapter<AdapterItem2> adapter) {
        Intrinsics.f(view, "view");
        Intrinsics.f(adapter, "adapter");
        return new ItemViewHolder(view, adapter, false);
    }

}
