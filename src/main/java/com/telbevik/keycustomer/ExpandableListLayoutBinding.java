/*
 * Data binding for a layout with an expandable list: a RelativeLayout root and seven child views
 * found by id. It declares no variables, so a bind only clears the dirty flag.
 */
package com.telbevik.keycustomer;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telbevik.keycustomer.view.widget.Pull2RefreshExpandableListView;

public class ExpandableListLayoutBinding extends BaseExpandableListLayoutBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array. The casts in the second constructor
     * index those same slots, so the two must change together.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starting at -1 sets every bit, so hasPendingBindings() reports true before the first bind.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds.put(2131363011, 1);
        viewsWithIds.put(2131363319, 2);
        viewsWithIds.put(2131362652, 3);
        viewsWithIds.put(2131364147, 4);
        viewsWithIds.put(2131364111, 5);
        viewsWithIds.put(2131363008, 6);
        viewsWithIds.put(2131362924, 7);
    }

    public ExpandableListLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: index 0 for the root, which is cast to RelativeLayout, and 1 to 7 for the
        // ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    public ExpandableListLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView)bindings[3], (RelativeLayout)bindings[0], (LinearLayout)bindings[7], (Pull2RefreshExpandableListView)bindings[6], (ListView)bindings[1], (LinearLayout)bindings[2], (TextView)bindings[5], (TextView)bindings[4]);
        // Clears the root view's tag before setRootTag attaches this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, executing only resets the flag, which makes
            // hasPendingBindings() false.
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit and requests a rebind; the write is locked because hasPendingBindings() and
            // executeBindings() read and clear it under the same lock.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
