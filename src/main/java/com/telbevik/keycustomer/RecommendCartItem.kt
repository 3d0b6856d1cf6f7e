/*
 * One adapter row for a recommended product, belonging to the section opened by header. Each bind
 * fills the name, price and image from the bean and its recommend_ssu. It also wires three
 * separate click lambdas supplied by the caller.
 */
package com.telbevik.keycustomer

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telbevik.keycustomer.ui.shoppingcart.entity.RecommendBean

/**
 * 一件推荐商品：点名称或卡片看商品，删除按钮移出购物车
 */
class RecommendCartItem(
    override val header: RecommendItemsHeader2,
    private val bean: RecommendBean,
    private val placeholder: Drawable,
    private val onItemClick: (View) -> Unit,
    private val onCardClick: (View) -> Unit,
    private val onDeleteClick: (View) -> Unit
) : AdapterItem<ItemViewHolder>(), SectionableItem {

    override fun getLayoutRes(): Int = R.layout.cart_item_recommend

    override fun createViewHolder(view: View, adapter: ItemAdapter<AdapterItem2<*>>): ItemViewHolder =
        ItemViewHolder(view, adapter)

    override fun bindViewHolder(adapter: ItemAdapter<AdapterItem2<*>>, holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        val ssu = bean.recommend_ssu
        holder.itemView.findViewById<TextView>(R.id.name)!!.text = bean.name
        // An empty or null sale price shows nothing rather than a lone currency sign, e.g. "12.5"
        // is shown as ¥12.5.
        holder.itemView.findViewById<TextView>(R.id.tvPrice)!!.text = if (ssu.sale_price.isNullOrEmpty()) "" else "\u00A5" + ssu.sale_price
        CartImages.load(holder.itemView.findViewById<ImageView>(R.id.image)!!, ssu.img_url, placeholder)
        holder.itemView.findViewById<View>(R.id.name)!!.setOnClickListener(onItemClick)
        // The card listener covers the whole row, while the name and delete views get their own
        // listeners on top of it.
        holder.itemView.setOnClickListener(onCardClick)
        holder.itemView.findViewById<View>(R.id.delete)!!.setOnClickListener(onDeleteClick)
    }
}
