/*
 * A static section header row: its layout carries all the content, so binding does nothing, and
 * recommended items point to an instance of it as their section header.
 */
package com.telbevik.keycustomer

import android.view.View

/**
 * 推荐商品的分组头：“为你推荐”
 */
class RecommendItemsHeader2 : AdapterItem<ItemViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.cart_item_recommend_header

    override fun createViewHolder(view: View, adapter: ItemAdapter<AdapterItem2<*>>): ItemViewHolder =
        ItemViewHolder(view, adapter)

    override fun bindViewHolder(adapter: ItemAdapter<AdapterItem2<*>>, holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
    }
}
