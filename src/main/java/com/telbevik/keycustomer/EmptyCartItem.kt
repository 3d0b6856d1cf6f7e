/*
 * Placeholder row for an empty cart whose go-shopping button runs the given onClick.
 */
package com.telbevik.keycustomer

import android.view.View

/**
 * 空购物车的占位：提示语和“去逛逛”按钮
 */
class EmptyCartItem(private val onClick: () -> Unit) : AdapterItem<ItemViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.cart_item_empty

    override fun createViewHolder(view: View, adapter: ItemAdapter<AdapterItem2<*>>): ItemViewHolder =
        ItemViewHolder(view, adapter)

    override fun bindViewHolder(adapter: ItemAdapter<AdapterItem2<*>>, holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        // The listener is set on every bind, and !! throws if the layout lacks cart_empty_go.
        holder.itemView.findViewById<View>(R.id.cart_empty_go)!!.setOnClickListener { onClick() }
    }
}
