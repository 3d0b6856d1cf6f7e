/*
 * Group node in the cart list. Its mutable subItems list holds the group's rows and is filled
 * elsewhere. It inflates cart_item_group and binds nothing, so all visible content comes from its
 * children.
 */
package com.telbevik.keycustomer

import android.view.View

/**
 * 一个活动（或失效商品）分组：本身不占高度，子条目是该组的商品、赠品和间隔
 */
class SsuGroupItem(val groupId: String) : AdapterItem<ItemViewHolder>(), ExpandableItem<AdapterItem2<*>> {

    override val subItems: MutableList<AdapterItem2<*>> = ArrayList()

    override fun getLayoutRes(): Int = R.layout.cart_item_group

    override fun createViewHolder(view: View, adapter: ItemAdapter<AdapterItem2<*>>): ItemViewHolder =
        ItemViewHolder(view, adapter)

    override fun bindViewHolder(adapter: ItemAdapter<AdapterItem2<*>>, holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
    }
}
