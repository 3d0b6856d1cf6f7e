/*
 * Data-binding class for a layout with ten bound views and no variables. The static table gives
 * each view id a slot in the array that mapBindings fills, and the three-argument constructor
 * passes those slots to the superclass as typed views. A dirty-flag field records whether a rebind
 * is pending: invalidateAll sets it and requests a rebind, and executeBindings only clears it,
 * because nothing is bound to data.
 */
package com.telbevik.keycustomer;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CaptchaViewBinding extends VerifyLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot indexes run from 1 to 9 and stay below the count of 10 passed to mapBindings; the
     * constructor reads slot 0 as well, but no id here maps to it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_si_pic, 1);
        sViewsWithIds.put(R.id.iv_package, 2);
        sViewsWithIds.put(R.id.tv_si_name, 3);
        sViewsWithIds.put(2131362160, 4);
        sViewsWithIds.put(R.id.tv_reserve_amount, 5);
        sViewsWithIds.put(2131362157, 6);
        sViewsWithIds.put(R.id.tv_receive_amount, 7);
        sViewsWithIds.put(2131364100, 8);
        sViewsWithIds.put(R.id.iv_diff, 9);
    }
    /**
     * Bit set of pending changes; any nonzero value makes hasPendingBindings report true.
     */
    public long mDirtyFlags;

    public CaptchaViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public CaptchaViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must agree with the slot numbers in sViewsWithIds; for example, slot 1 is read
        // as a Space and slot 9 as an ImageView, so moving an id to another slot without changing
        // its cast here fails with a ClassCastException.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[4]
                , (ImageView) bindings[9]
                , (ImageView) bindings[2]
                , (Space) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
        );
        // Starts with every bit set; the invalidateAll call below narrows it to 1, which still
        // counts as pending.
        this.mDirtyFlags = -1L;
        this.primaryLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the object lock, the same lock hasPendingBindings and
                // executeBindings use to read and clear the flag.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire binding pass; hasPendingBindings reports false from
            // here until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
