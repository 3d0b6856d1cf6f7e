/*
 * Adapter item that shows a single message string in one row of the shared item adapter.
 */
package com.telbevik.keycustomer

import android.view.View
import android.widget.TextView

/**
 * 商品下的组合（包装）说明一行
 */
class PackageMessageItem(private val message: String?) : AdapterItem<ItemViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.cart_item_package_message

    override fun createViewHolder(view: View, adapter: ItemAdapter<AdapterItem2<*>>): ItemViewHolder =
        ItemViewHolder(view, adapter)

    override fun bindViewHolder(adapter: ItemAdapter<AdapterItem2<*>>, holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        // A null message leaves the text empty. Payloads are ignored, so every bind rewrites the
        // text.
        holder.itemView.findViewById<TextView>(R.id.tvContent)!!.text = message
    }
}
