/*
 * A cart list item that only draws a fixed divider layout after a promotion header and its gift
 * rows; it binds no data.
 */
package com.telbevik.keycustomer

import android.view.View

/**
 * 活动头和赠品行之后的分隔线
 */
class GiftsFooterItem : AdapterItem<ItemViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.cart_item_gifts_footer

    override fun createViewHolder(view: View, adapter: ItemAdapter<AdapterItem2<*>>): ItemViewHolder =
        ItemViewHolder(view, adapter)

    /**
     * There is nothing to bind because the layout carries no per-item content.
     */
    override fun bindViewHolder(adapter: ItemAdapter<AdapterItem2<*>>, holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
    }
}
