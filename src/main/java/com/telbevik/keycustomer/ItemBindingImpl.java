/*
 * A data-binding class for a list item layout that only caches view references. A static table
 * tells mapBindings which view goes in which slot, and the constructor hands those views to
 * ItemBinding. The dirty-flag methods track rebind requests without writing to any view.
 */
package com.telbevik.keycustomer;

import android.view.View;
import android.widget.LinearLayout;

public class ItemBindingImpl extends ItemBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the bindings array, e.g. tv_name goes to slot 2, which the
        // constructor casts to AppCompatTextView; slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.rl_line_one, 3);
        sViewsWithIds.put(R.id.tv_gross_profit, 4);
        sViewsWithIds.put(R.id.tv_gross_fluctuation, 5);
        sViewsWithIds.put(R.id.rl_line_two, 6);
        sViewsWithIds.put(R.id.tv_handling_fee, 7);
        sViewsWithIds.put(R.id.tv_sale_fee, 8);
        sViewsWithIds.put(R.id.rl_line_three, 9);
        sViewsWithIds.put(R.id.tv_statistical_receivables, 10);
        sViewsWithIds.put(R.id.rl_line_four, 11);
        sViewsWithIds.put(R.id.tv_statistical_refund, 12);
        sViewsWithIds.put(R.id.rl_line_five, 13);
        sViewsWithIds.put(R.id.tv_statistical_sales, 14);
        sViewsWithIds.put(R.id.tv_sales, 15);
        sViewsWithIds.put(R.id.rl_line_layout, 16);
        sViewsWithIds.put(R.id.view_pager_layout, 17);
        sViewsWithIds.put(R.id.rl_rate_layout, 18);
        sViewsWithIds.put(R.id.tv_bill_discount_rate_month, 19);
        sViewsWithIds.put(R.id.tv_bill_discount_rate, 20);
        sViewsWithIds.put(R.id.view_pager, 21);
        sViewsWithIds.put(R.id.tv_bill_view_more, 22);
        sViewsWithIds.put(R.id.view_1, 23);
        sViewsWithIds.put(R.id.view_2, 24);
        sViewsWithIds.put(R.id.rl_banner_layout, 25);
    }

    /**
     * All bits set, so everything counts as dirty until executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;

    public ItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 26 slots: the root in slot 0 plus the 25 ids in slots 1 to 25. Adding a view id means
        // raising this count.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    public ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. Each cast
        // must match that view's type in the layout, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            );
        // Slot 0 is the layout root and must be a LinearLayout. Its tag is cleared before
        // setRootTag tags the root.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so all view fields are assigned before a rebind is requested.
        invalidateAll();
    }

    // Clears the dirty flags.
    @Override
    public void executeBindings() {
        synchronized(this) {
            // No views are written here, so a rebind only resets the flags.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that executeBindings() and invalidateAll() write under.
        synchronized(this) {
            // Any nonzero value counts, so both the initial -1 and the 1 set by invalidateAll
            // report pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks the binding dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with 1 rather than adding a bit to them.
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock, once the flag is set.
        requestRebind();
    }
}
