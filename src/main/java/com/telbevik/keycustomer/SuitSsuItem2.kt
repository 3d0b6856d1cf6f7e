/*
 * Shows one product of a valid bundle with the same layout and the same binding as SuitSsuItem.
 * All the work is delegated to SuitSsuItem.bindSuitSsu, so a change to that method or to
 * cart_item_suit_ssu affects both row kinds.
 */
package com.telbevik.keycustomer

import android.graphics.drawable.Drawable
import android.view.View
import com.telbevik.keycustomer.ui.shoppingcart.entity.SSUBean

/**
 * 有效组合购里的一件子商品：点整行看商品，删除按钮删整个组合
 */
class SuitSsuItem2(
    private val ssu: SSUBean,
    private val placeholder: Drawable,
    private val onItemClick: (View) -> Unit,
    private val onDeleteClick: (View) -> Unit
) : AdapterItem<ItemViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.cart_item_suit_ssu

    override fun createViewHolder(view: View, adapter: ItemAdapter<AdapterItem2<*>>): ItemViewHolder =
        ItemViewHolder(view, adapter)

    override fun bindViewHolder(adapter: ItemAdapter<AdapterItem2<*>>, holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        SuitSsuItem.bindSuitSsu(holder, ssu, placeholder, onItemClick, onDeleteClick)
    }
}
