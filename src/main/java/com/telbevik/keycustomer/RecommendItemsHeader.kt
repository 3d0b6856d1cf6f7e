/*
 * Each bind attaches the CMS banner view to the page params and loads it, so every rebind of this
 * row calls attachAndLoad again with the same page.
 */
package com.telbevik.keycustomer

import android.view.View
import com.telbevik.keycustomer.view.widget.CmsView

/**
 * 购物车列表顶部：购物车运营位 banner（CmsView），随页面加载
 */
class RecommendItemsHeader(private val page: BaseParams<*>) : AdapterItem<ItemViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.cart_item_cms_header

    override fun createViewHolder(view: View, adapter: ItemAdapter<AdapterItem2<*>>): ItemViewHolder =
        ItemViewHolder(view, adapter)

    override fun bindViewHolder(adapter: ItemAdapter<AdapterItem2<*>>, holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        holder.itemView.findViewById<CmsView>(R.id.cart_cms_view)!!.attachAndLoad(page)
    }
}
