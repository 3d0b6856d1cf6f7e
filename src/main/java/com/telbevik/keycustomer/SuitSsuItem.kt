/*
 * Shows one product inside an expired bundle as a cart row. The item only carries the product, an
 * image placeholder and two click callbacks. bindViewHolder passes them to the static bindSuitSsu,
 * which SuitSsuItem2 also calls, so both kinds of row fill the same layout in the same way.
 */
package com.telbevik.keycustomer

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telbevik.keycustomer.ui.shoppingcart.entity.SSUBean

/**
 * 失效组合里的一件子商品：点整行看商品，删除按钮删整个组合
 */
class SuitSsuItem(
    private val ssu: SSUBean,
    private val placeholder: Drawable,
    private val onItemClick: (View) -> Unit,
    private val onDeleteClick: (View) -> Unit
) : AdapterItem<ItemViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.cart_item_suit_ssu

    override fun createViewHolder(view: View, adapter: ItemAdapter<AdapterItem2<*>>): ItemViewHolder =
        ItemViewHolder(view, adapter)

    override fun bindViewHolder(adapter: ItemAdapter<AdapterItem2<*>>, holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        bindSuitSsu(holder, ssu, placeholder, onItemClick, onDeleteClick)
    }

    companion object {
        /**
         * JvmStatic makes this a real static method for Java callers. Every view lookup is
         * asserted non-null, so the layout must contain name, tvDesc, tvNum, image and delete, or
         * binding throws.
         */
        @JvmStatic
        fun bindSuitSsu(holder: ItemViewHolder, ssu: SSUBean, placeholder: Drawable,
                        onItemClick: (View) -> Unit, onDeleteClick: (View) -> Unit) {
            holder.itemView.findViewById<TextView>(R.id.name)!!.text = ssu.name
            holder.itemView.findViewById<TextView>(R.id.tvDesc)!!.text = ssu.format
            // The quantity gets an x prefix, so num 3 shows as x3.
            holder.itemView.findViewById<TextView>(R.id.tvNum)!!.text = "x" + ssu.num
            CartImages.load(holder.itemView.findViewById<ImageView>(R.id.image)!!, ssu.img_url, placeholder)
            // Both listeners are set again on every bind, so a recycled row never keeps the
            // callbacks of the product it showed before.
            holder.itemView.setOnClickListener(onItemClick)
            holder.itemView.findViewById<View>(R.id.delete)!!.setOnClickListener(onDeleteClick)
        }
    }
}
