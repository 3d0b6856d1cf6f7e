/*
 * List item showing the store status panel for an account. Binding compares storeLimitType with
 * the no-store and account-limit types from StoreStatus. Only an exact account-limit match shows
 * the limit panel; every other value, null included, shows the no-store panel, and the other panel
 * is hidden in each case. Both buttons then get the shared add-store and add-store-guide click
 * listeners.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class StoreStatusItem extends AdapterItem<ItemViewHolder> {

    /**
     * Nullable; when binding, null shows the same panel as the no-store type.
     */
    public final Integer storeLimitType;
    public final BaseParams<?> page;

    public StoreStatusItem(BaseParams<?> iPage, Integer storeLimitType) {
        Intrinsics.checkParameterIsNotNull(iPage, "iPage");
        this.page = iPage;
        this.storeLimitType = storeLimitType;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.key_customer_layout_store_status;
    }

    @Override
    public ItemViewHolder createViewHolder(final View view, final ItemAdapter<AdapterItem2> itemAdapter) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(itemAdapter, "adapter");

        return new ItemViewHolder(view, itemAdapter);

    }


    /**
     * Any two StoreStatusItem objects are equal whatever their type or page, and all share the
     * class hash code.
     */
    public boolean equals(Object  obj) {
        if (this == obj) return true;

        if (obj == null) {
            return false;
        }

        if (!Intrinsics.areEqual(StoreStatusItem.class, obj.getClass())) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        return StoreStatusItem.class.hashCode();
    }


    public void bindViewHolder(final ItemAdapter<AdapterItem2> itemAdapter, final ItemViewHolder holder, int position, List<Object> payloads) {
        Intrinsics.checkParameterIsNotNull(itemAdapter, "adapter");
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        final Integer num = this.storeLimitType;
        final int c = StoreStatus.INSTANCE.getNoStoreType();
        // This branch is taken for null and for every value other than the no-store type; inside
        // it, null and unknown values fall to the inner else and also get the no-store panel.
        if (num == null || num.intValue() != c) {
            int a = StoreStatus.INSTANCE.getAccountLimitType();
            if (num != null && num.intValue() == a) {

                LinearLayout linearLayout = (LinearLayout) holder._$_findCachedViewById(R.id.llAccountLimit);
                // Both panels are null-checked, so a layout lacking either container is skipped,
                // while the two text buttons below are cast and used without a check.
                if (linearLayout != null) {
                    linearLayout.setVisibility(View.VISIBLE);
                }

                LinearLayout linearLayout2 = (LinearLayout) holder._$_findCachedViewById(R.id.llAccountNoStore);
                if (linearLayout2 != null) {
                    linearLayout2.setVisibility(View.GONE);
                }

            } else {

                LinearLayout linearLayout3 = (LinearLayout) holder._$_findCachedViewById(R.id.llAccountNoStore);
                if (linearLayout3 != null) {
                    linearLayout3.setVisibility(View.VISIBLE);
                }

                LinearLayout linearLayout4 = (LinearLayout) holder._$_findCachedViewById(R.id.llAccountLimit);
                if (linearLayout4 != null) {
                    linearLayout4.setVisibility(View.GONE);
                }

            }
        } else {

            LinearLayout linearLayout5 = (LinearLayout) holder._$_findCachedViewById(R.id.llAccountNoStore);
            if (linearLayout5 != null) {
                linearLayout5.setVisibility(View.VISIBLE);
            }

            LinearLayout linearLayout6 = (LinearLayout) holder._$_findCachedViewById(R.id.llAccountLimit);
            if (linearLayout6 != null) {
                linearLayout6.setVisibility(View.GONE);
            }

        }
        ((TextView) holder._$_findCachedViewById(R.id.tvAddStore)).setOnClickListener(AddStoreClickListener.INSTANCE);
        ((TextView) holder._$_findCachedViewById(R.id.tvUseStore)).setOnClickListener(AddStoreGuideClickListener.INSTANCE);


    }
}
