/*
 * Adapter item that inflates the activity-choose layout and uses a generic ItemViewHolder. All
 * binding is delegated to ActivityChooseItem.bind on the holder's root view.
 */
package com.telbevik.keycustomer

import android.view.View

/**
 * 把 ActivityChooseItem 放进购物车列表的条目
 */
class ActivityChooseWrapper(private val item: ActivityChooseItem) : AdapterItem<ItemViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.cart_item_activity_choose

    override fun createViewHolder(view: View, adapter: ItemAdapter<AdapterItem2<*>>): ItemViewHolder =
        ItemViewHolder(view, adapter)

    override fun bindViewHolder(adapter: ItemAdapter<AdapterItem2<*>>, holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        // position and payloads are ignored, so every bind rewrites all three texts and the click
        // listener.
        item.bind(holder.itemView)
    }
}
