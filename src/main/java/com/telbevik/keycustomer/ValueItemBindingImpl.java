/*
 * A data-binding class for an item layout that only caches view references. Seven view ids map to
 * slots 1 to 7, the constructor passes those views to ValueItemBinding, and the dirty flags track
 * rebind requests without writing to any view.
 */
package com.telbevik.keycustomer;

import android.view.View;

import com.karumi.dexter.R;

public class ValueItemBindingImpl extends ValueItemBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // R here is the imported class, so slot 1 is keyed by that class's title id; the other
        // entries name their R classes in full.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.telbevik.keycustomer.R.id.kind_recyclerview, 2);
        sViewsWithIds.put(com.telbevik.keycustomer.R.id.fl_sku_image, 3);
        sViewsWithIds.put(com.telbevik.keycustomer.R.id.iv_sku, 4);
        sViewsWithIds.put(com.telbevik.android.cms.R.id.content, 5);
        sViewsWithIds.put(com.telbevik.keycustomer.R.id.tv_reqty, 6);
        sViewsWithIds.put(com.telbevik.keycustomer.R.id.iv_clear, 7);
    }

    public long mDirtyFlags = -1L;

    public ValueItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root in slot 0 plus ids 1 to 7.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ValueItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // rootLayout is inherited here; its tag is cleared before setRootTag tags the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Clears the dirty flags.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial -1 and the 1 set by invalidateAll both count as pending.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
