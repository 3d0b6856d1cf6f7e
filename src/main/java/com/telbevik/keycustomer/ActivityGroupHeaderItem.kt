/*
 * Header row for an activity group in the cart list. It binds the group's tag, description and
 * link text into a three-text layout and forwards row clicks to the supplied lambda.
 */
package com.telbevik.keycustomer

import android.view.View
import android.widget.TextView
import com.telbevik.keycustomer.ui.shoppingcart.entity.ActivityGroupBean

/**
 * 活动分组的头：活动标签和说明（如“满200减20”），点击去活动页
 */
class ActivityGroupHeaderItem(
    private val group: ActivityGroupBean,
    private val onClick: () -> Unit
) : AdapterItem<ItemViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.cart_item_activity_header

    override fun createViewHolder(view: View, adapter: ItemAdapter<AdapterItem2<*>>): ItemViewHolder =
        ItemViewHolder(view, adapter)

    override fun bindViewHolder(adapter: ItemAdapter<AdapterItem2<*>>, holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        holder.itemView.findViewById<TextView>(R.id.tvTitle)!!.text = group.tag
        holder.itemView.findViewById<TextView>(R.id.tvContent)!!.text = group.desc
        val link = holder.itemView.findViewById<TextView>(R.id.tvDesc)!!
        // With no link the value is null, and the TextView shows empty text.
        link.text = group.link?.value
        // The listener is set on every bind, so a recycled holder always invokes this item's
        // onClick.
        holder.itemView.setOnClickListener { onClick() }
    }
}
