/*
 * Shows one saved receiver address as a row in an item adapter list, using the settle receiver
 * layout. Binding fills in the name and phone, shows the default tag only for the default address,
 * and wires two callbacks that receive this item's address: one for the edit button and one for
 * the whole row.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.keycustomer.ui.order.settlement.bean.SettleResult;

import java.util.List;

public final class AddressItem extends AdapterItem<ItemViewHolder> {

    public final SettleResult.Address address;
    /**
     * Called with the address when the row itself is tapped; onEditClick is called the same way,
     * but only for the edit button.
     */
    public final Function1<SettleResult.Address, Unit> onItemClick;
    public final Function1<SettleResult.Address, Unit> onEditClick;

    public AddressItem(SettleResult.Address address, final Function1<? super SettleResult.Address, Unit> onItemClick, final Function1<? super SettleResult.Address, Unit> onEditClick) {

        Intrinsics.checkParameterIsNotNull(address, "address");
        Intrinsics.checkParameterIsNotNull(onItemClick, "onItemClick");
        Intrinsics.checkParameterIsNotNull(onEditClick, "onEditClick");

        this.address = address;
        // The casts only narrow the wildcard type, and the functions are only ever invoked with
        // this item's Address.
        this.onItemClick = (Function1<SettleResult.Address, Unit>) onItemClick;
        this.onEditClick = (Function1<SettleResult.Address, Unit>) onEditClick;


    }

    @Override
    public int getLayoutRes() {
        return R.layout.ksc_item_settle_receiver;
    }

    @Override
    public ItemViewHolder createViewHolder(final View view, final ItemAdapter<AdapterItem2> itemAdapter) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(itemAdapter, "adapter");

        return new ItemViewHolder(view, itemAdapter);

    }

    /**
     * Equality depends on the class alone, so any two AddressItem objects are equal even when
     * their addresses differ; hashCode matches this by returning the class hash.
     */
    @Override
    public boolean equals(Object  obj) {
        if (this == obj) return true;

        if (obj == null) {
            return false;
        }

        if (!Intrinsics.areEqual(AddressItem.class, obj.getClass())) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        return AddressItem.class.hashCode();
    }

    @Override
    public void bindViewHolder(final ItemAdapter<AdapterItem2> itemAdapter, final ItemViewHolder holder, int position, List<Object> payloads) {

        Intrinsics.checkParameterIsNotNull(itemAdapter, "adapter");
        Intrinsics.checkParameterIsNotNull(holder, "holder");

        // Lookups go through the holder's view cache, and the non-null checks throw at once if the
        // layout lacks one of these ids.
        TextView textView = (TextView) holder._$_findCachedViewById(R.id.tv_receiver_name);
        Intrinsics.checkExpressionValueIsNotNull(textView, "holder.tv_receiver_name");
        textView.setText(this.address.getName());
        TextView textView2 = (TextView) holder._$_findCachedViewById(R.id.tv_receiver_phone);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "holder.tv_receiver_phone");
        textView2.setText(this.address.getPhone());


        // The flag is compared as a string, so only the exact value "1" shows the tag; null, "0"
        // or any other text sets GONE, which also removes the tag's space.
        if (Intrinsics.areEqual("1", this.address.getIs_default())) {
            TextView textView3 = (TextView) holder._$_findCachedViewById(R.id.tv_default_tag);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "holder.tv_default_tag");
            textView3.setVisibility(View.VISIBLE);
        } else {
            TextView textView4 = (TextView) holder._$_findCachedViewById(R.id.tv_default_tag);
            Intrinsics.checkExpressionValueIsNotNull(textView4, "holder.tv_default_tag");
            textView4.setVisibility(View.GONE);
        }
        ((TextView) holder._$_findCachedViewById(R.id.tv_edit_receiver)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Function1 function1 = onEditClick;
                Object object =  address;
                function1.invoke(object);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Function1 function1 = onItemClick;
                Object object =  address;
                function1.invoke(object);
            }
        });
    }
}
