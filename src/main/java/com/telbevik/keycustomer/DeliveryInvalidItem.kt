/*
 * Header row of the cart's invalid-goods section. It holds the goods groups as sub-items and calls
 * onClear when the clear button is tapped.
 */
package com.telbevik.keycustomer

import android.view.View

/**
 * 失效商品区的头：“失效商品”和“清空失效商品”按钮；子条目是失效商品分组
 */
class DeliveryInvalidItem(private val onClear: () -> Unit) : AdapterItem<ItemViewHolder>(), ExpandableItem<SsuGroupItem> {

    override val subItems: MutableList<SsuGroupItem> = ArrayList()

    override fun getLayoutRes(): Int = R.layout.cart_item_invalid_header

    override fun createViewHolder(view: View, adapter: ItemAdapter<AdapterItem2<*>>): ItemViewHolder =
        ItemViewHolder(view, adapter)

    override fun bindViewHolder(adapter: ItemAdapter<AdapterItem2<*>>, holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        // Each bind sets the listener again, replacing the one left by the previous item on this
        // view. The !! fails at once if the layout lacks the button.
        holder.itemView.findViewById<View>(R.id.cart_invalid_clear)!!.setOnClickListener { onClear() }
    }
}
