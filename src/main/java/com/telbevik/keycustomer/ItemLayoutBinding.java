/*
 * Data binding class for a layout with a root LinearLayout and 35 identified child views. A static
 * table maps each view id to a slot, and mapBindings fills a 36-element array from the root, with
 * slot 0 being the root itself. The second constructor hands the slots to ViewDataBindingBase in
 * that class's parameter order. No layout variables exist, so the dirty-flag methods only track
 * whether a rebind is pending: invalidateAll sets a flag, hasPendingBindings reports it, and
 * executeBindings clears it.
 */
package com.telbevik.keycustomer;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.karumi.dexter.R;

public class ItemLayoutBinding extends ViewDataBindingBase  {
    
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots in the bindings array; slots run 1 to 35 without
     * gaps.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.conversation, 2);
        sViewsWithIds.put(R.id.conversationMaterial, 3);
        sViewsWithIds.put(R.id.conversationWords, 4);
        sViewsWithIds.put(R.id.crowdMarketingDetail, 5);
        sViewsWithIds.put(R.id.hedgingStrategy, 6);
        sViewsWithIds.put(R.id.hedgingTactics, 7);
        sViewsWithIds.put(R.id.marketingCommunication, 8);
        sViewsWithIds.put(R.id.marketingDetail, 9);
        sViewsWithIds.put(R.id.negtiveOperation, 10);
        sViewsWithIds.put(R.id.potentialMarketing, 11);
        sViewsWithIds.put(R.id.priceBargaining, 12);
        sViewsWithIds.put(R.id.quoteQuotation, 13);
        sViewsWithIds.put(R.id.cash, 14);
        sViewsWithIds.put(R.id.claim, 15);
        sViewsWithIds.put(R.id.icon, 16);
        sViewsWithIds.put(R.id.newActivity, 17);
        sViewsWithIds.put(R.id.refund, 18);
        sViewsWithIds.put(R.id.salesPromotion, 19);
        sViewsWithIds.put(R.id.conversationMaterialDetailBad, 20);
        sViewsWithIds.put(R.id.conversationMaterialDetailBadNumber, 21);
        sViewsWithIds.put(R.id.conversationMaterialDetailChat, 22);
        sViewsWithIds.put(R.id.conversationMaterialDetailChatNumber, 23);
        sViewsWithIds.put(R.id.conversationMaterialDetailCustomer, 24);
        sViewsWithIds.put(R.id.conversationMaterialDetailDataNumber, 25);
        sViewsWithIds.put(R.id.conversationMaterialDetailDetail, 26);
        sViewsWithIds.put(R.id.conversationMaterialDetailDetailNumber, 27);
        sViewsWithIds.put(R.id.conversationMaterialDetailGood, 28);
        sViewsWithIds.put(R.id.conversationMaterialDetailMoney, 29);
        sViewsWithIds.put(R.id.conversationMaterialDetailMoneyNumber, 30);
        sViewsWithIds.put(R.id.conversationMaterialDetailSeller, 31);
        sViewsWithIds.put(R.id.conversationMaterialDetailSellerNumber, 32);
        sViewsWithIds.put(R.id.conversationMaterialDetailWarning, 33);
        sViewsWithIds.put(R.id.conversationMaterialDetailWarningNumber, 34);
        sViewsWithIds.put(R.id.totalNumber, 35);
    }
    /**
     * Starts with every bit set, so a pending binding is reported even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;
    
    public final LinearLayout rootLayout;
    
    public ItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The array length 36 must stay one more than the highest slot in sViewsWithIds, since
        // slot 0 holds the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    public ItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's constructor order, not slot order. Each cast must
        // match the real view type in the layout or construction fails with ClassCastException;
        // for example, slot 17 (newActivity) must be a LinearLayout.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[17]//newActivity
            , (TextView) bindings[18]//refund
            , (View) bindings[16]//icon
            , (TextView) bindings[19]//saleProm
            , (TextView) bindings[14]//cash
            , (TextView) bindings[25]//conDetailDataNum
            , (TextView) bindings[30]
            , (TextView) bindings[22]
            , (TextView) bindings[34]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[29]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[33]
            , (LinearLayout) bindings[32]
            , (LinearLayout) bindings[27]
            , (TextView) bindings[15]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[26]
            , (TextView) bindings[31]
            , (TextView) bindings[21]
            , (TextView) bindings[23]
            , (TextView) bindings[35]
            , (TextView) bindings[28]
        );
        // Slot 0 is the root. Its tag is cleared, the binding is attached to the root view through
        // setRootTag, and then a first rebind is requested.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against concurrent invalidate and execute calls;
        // requestRebind runs after the lock is released.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag, including the initial -1, means a rebind is still pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so the id and value are not stored and every call returns
        // true.
        boolean variableSet = true;
            return variableSet;
    }
    
    @Override
    public void executeBindings() {
        // Nothing is bound to views; clearing the flags is all a rebind does, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
