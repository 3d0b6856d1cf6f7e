/*
 * Data binding for the order detail screen. Static tables map layout ids and one included layout
 * to slots in a 13-element bindings array, and the constructor unpacks that array into typed view
 * fields. The included goods-info binding is registered as a child, so invalidation, pending
 * checks and execution all reach it. No variables are bound here, so executing bindings only
 * clears the dirty flags and runs the child.
 */
package com.telbevik.keycustomer;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.telbevik.keycustomer.ui.order.detail.OrderDetailButtons;
import com.telbevik.keycustomer.ui.order.detail.SimpleItemInfo;

public class OrderDetailBinding extends OrderDetailBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout layoutContainer;
    public long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root scroll view, slot 1 the container, slot 2 the goods-info include
        // placed under slot 1, and slots 3 to 12 the id-mapped views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
                1, new String[]{"fragment_order_detail_goods_info"},
                new int[]{2}, new int[]{R.layout.fragment_order_detail_goods_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.receiver_layout, 3);
        sViewsWithIds.put(R.id.replace_root, 4);
        sViewsWithIds.put(R.id.goods_arg_layout, 5);
        sViewsWithIds.put(R.id.clientName_layout, 6);
        sViewsWithIds.put(R.id.clientName_tv, 7);
        sViewsWithIds.put(R.id.clientName_tv_copy, 8);
        sViewsWithIds.put(R.id.address_tv_title, 9);
        sViewsWithIds.put(R.id.payTypeInfoView, 10);
        sViewsWithIds.put(R.id.storeInfoView, 11);
        sViewsWithIds.put(R.id.deliveryInfoView, 12);
    }

    public OrderDetailBinding(wi bindingComponent, View root) {
        // mapBindings walks the root view and fills the slots using sIncludes and sViewsWithIds,
        // before the three-argument constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public OrderDetailBinding(wi bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot number given in sViewsWithIds; if either side changes
        // alone, the cast here throws ClassCastException.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[5]
                , (SimpleItemInfo) bindings[11]
                , (SimpleItemInfo) bindings[12]
                , (SimpleItemInfo) bindings[10]
                , (OrderDetailGoodsInfoBinding) bindings[2]
                , (NestedScrollView) bindings[0]
                , (TextView) bindings[9]
                , (ImageView) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[3]
                , (OrderDetailButtons) bindings[4]
        );

        setContainedBinding(this.goodsInfoBinding);
        this.layoutContainer = (LinearLayout) bindings[1];
        this.layoutContainer.setTag(null);
        this.scrollView.setTag(null);
        setRootView(root);
        // Marks everything dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The dirty flags are read and written only inside blocks synchronized on this object.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(goodsInfoBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the child binding counts as pending for this binding too.
        if (goodsInfoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only flag ever set here; any nonzero value makes hasPendingBindings
            // report true.
            mDirtyFlags = 0x2L;
        }
        goodsInfoBinding.invalidateAll();
        requestRebind();
    }
}
