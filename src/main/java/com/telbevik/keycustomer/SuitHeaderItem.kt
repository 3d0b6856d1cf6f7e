/*
 * The header row of an expired combo in the cart. It reuses SuitGroupHeaderItem.bindHeader with
 * the SKU name and a count given by the caller, instead of reading a goods list.
 */
package com.telbevik.keycustomer

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telbevik.keycustomer.ui.shoppingcart.entity.SSUBean

/**
 * 失效组合的头：勾选框、组合名和“共 N 类商品”
 */
class SuitHeaderItem(
    val checkStatus: ActivityGroupState.CheckAllStatus,
    private val count: Int,
    private val ssu: SSUBean
) : AdapterItem<ItemViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.cart_item_suit_header

    override fun createViewHolder(view: View, adapter: ItemAdapter<AdapterItem2<*>>): ItemViewHolder =
        ItemViewHolder(view, adapter)

    override fun bindViewHolder(adapter: ItemAdapter<AdapterItem2<*>>, holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        SuitGroupHeaderItem.bindHeader(holder, checkStatus, ssu.name, count)
    }
}
