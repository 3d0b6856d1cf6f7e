/*
 * A cart list item for a single gift product in a full-gift group. Binding writes the bean's name,
 * format and quantity into three TextViews of cart_item_gift_ssu.
 */
package com.telbevik.keycustomer

import android.view.View
import android.widget.TextView
import com.telbevik.keycustomer.ui.shoppingcart.entity.GiftsSsuBean

/**
 * 满赠分组里的一件赠品
 */
class GiftsSsuItem(private val bean: GiftsSsuBean) : AdapterItem<ItemViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.cart_item_gift_ssu

    override fun createViewHolder(view: View, adapter: ItemAdapter<AdapterItem2<*>>): ItemViewHolder =
        ItemViewHolder(view, adapter)

    override fun bindViewHolder(adapter: ItemAdapter<AdapterItem2<*>>, holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        holder.itemView.findViewById<TextView>(R.id.name)!!.text = bean.name
        holder.itemView.findViewById<TextView>(R.id.tvDesc)!!.text = bean.format
        // The quantity gets an "x" prefix, so num 3 shows as "x3".
        holder.itemView.findViewById<TextView>(R.id.tvNum)!!.text = "x" + bean.num
    }
}
