/*
 * A cart list item showing one gift row of a promotion group, built from a Data that holds the
 * gift tag, the display text and the group tag. Binding writes the tag into tvTitle and the text
 * into tvContent.
 */
package com.telbevik.keycustomer

import android.view.View
import android.widget.TextView

/**
 * 活动分组里的一行赠品：标签和“名称 x数量”
 */
class GiftsItem(private val data: Data) : AdapterItem<ItemViewHolder>() {

    /**
     * tag：赠品标签；text：显示文字；groupTag：所属活动的标签
     */
    class Data(val tag: String?, val text: String, val groupTag: String?)

    override fun getLayoutRes(): Int = R.layout.cart_item_gifts

    override fun createViewHolder(view: View, adapter: ItemAdapter<AdapterItem2<*>>): ItemViewHolder =
        ItemViewHolder(view, adapter)

    override fun bindViewHolder(adapter: ItemAdapter<AdapterItem2<*>>, holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        // Falls back to the group's tag when the gift has none. The !! throws if the layout lacks
        // either view id.
        holder.itemView.findViewById<TextView>(R.id.tvTitle)!!.text = data.tag ?: data.groupTag
        holder.itemView.findViewById<TextView>(R.id.tvContent)!!.text = data.text
    }
}
