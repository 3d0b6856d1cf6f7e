/*
 * Adapter item for a spacer row whose divider is sized from the SpaceDecoration passed in.
 * bindViewHolder colours the divider and then sets its height and its container's width in one of
 * two ways, chosen by the decoration's size. createViewHolder wraps the given view in an
 * ItemViewHolder. Every SpacerItem equals every other and all share one hash code, whatever their
 * decoration.
 */
package com.telbevik.keycustomer;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.android.cms.R;

import java.util.List;

public final class SpacerItem extends AdapterItem<ItemViewHolder> {
    public final SpaceDecoration space;

    public SpacerItem(SpaceDecoration parentItemSpace) {
        Intrinsics.checkNotNullParameter(parentItemSpace, "space");
        this.space = parentItemSpace;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        // Only the exact runtime class is checked and the space field is not compared, so spacers
        // of different sizes are equal.
        if (!Intrinsics.areEqual(SpacerItem.class, other.getClass())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Every instance gets the same value here, the Kotlin class object's hash, which keeps
        // hashCode consistent with the class-only equals.
        return Reflection.getOrCreateKotlinClass(SpacerItem.class).hashCode();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.key_customer_item_spacer;
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter,
                               ItemViewHolder item,
                               int position, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(item, "holder");
        // The cached lookup may return null, so each view access below is guarded before use.
        View vDivider = item._$_findCachedViewById(com.telbevik.keycustomer.R.id.vDivider);
        if (vDivider != null) {
            // The colour is set on every bind, so a reused holder always shows the same divider
            // colour.
            vDivider.setBackgroundColor(ViewUtils2.getColor(R.color.color_F5F5F5));
        }
        // A size above 1 is treated as dp and converted, and the row spans full width. Sizes of 1
        // or less are used as raw pixels.
        if (this.space.getSize() > 1) {
            View vDivider2 = item._$_findCachedViewById(com.telbevik.keycustomer.R.id.vDivider);
            if (vDivider2 != null) {
                ViewGroup.LayoutParams layoutParams = vDivider2.getLayoutParams();
                if (layoutParams != null) {
                    // For example, a size of 8 sets the height to dp2px(8), while a size of 1
                    // skips this branch and the height becomes 1.
                    layoutParams.height = ViewUtils2.dp2px(this.space.getSize());
                }
            }
            LinearLayout linearLayout = (LinearLayout) item._$_findCachedViewById(com.telbevik.keycustomer.R.id.llDivider);
            if (linearLayout != null) {
                ViewGroup.LayoutParams layoutParams2 = linearLayout.getLayoutParams();
                if (layoutParams2 != null) {
                    layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
            }
            // Returning here stops the raw-pixel branch below from overwriting the height and
            // width just set.
            return;
        }
        View vDivider3 = item._$_findCachedViewById(com.telbevik.keycustomer.R.id.vDivider);
        if (vDivider3 != null) {
            ViewGroup.LayoutParams layoutParams3 = vDivider3.getLayoutParams();
            if (layoutParams3 != null) {
                layoutParams3.height = this.space.getSize();
            }
        }
        LinearLayout linearLayout2 = (LinearLayout) item._$_findCachedViewById(com.telbevik.keycustomer.R.id.llDivider);
        if (linearLayout2 != null) {
            ViewGroup.LayoutParams layoutParams4 = linearLayout2.getLayoutParams();
            if (layoutParams4 != null) {
                // For example, on a 1080 px wide screen where dp2px(getDimension(mc15dp)) gives
                // 45, the container is 1035 px wide rather than full width.
                layoutParams4.width = ViewUtils2.getScreenWidth() - ViewUtils2.dp2px(ViewUtils2.getDimension(R.dimen.mc15dp));
            }
        }
    }

    @Override
    public ItemViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        return new ItemViewHolder(view, adapter);
    }
}
