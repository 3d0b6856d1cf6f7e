/*
 * List row for one invalid cart product, driven by ItemAdapter: its layout id doubles as the view
 * type, createViewHolder builds a plain ItemViewHolder, and bindViewHolder fills name, status text
 * and image and wires the four click callbacks.
 */
package com.telbevik.keycustomer

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telbevik.keycustomer.ui.shoppingcart.entity.SSUBean

/**
 * 一件失效商品：名称、失效原因；点名称/图片看商品，删除按钮删除，“找相似”按钮
 */
class InvalidSsuItem(
    private val ssu: SSUBean,
    private val placeholder: Drawable,
    private val onItemClick: (View) -> Unit,
    private val onDeleteClick: (View) -> Unit,
    private val onImageClick: (View) -> Unit,
    private val onActionClick: (View) -> Unit
) : AdapterItem<ItemViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.cart_item_invalid_ssu

    override fun createViewHolder(view: View, adapter: ItemAdapter<AdapterItem2<*>>): ItemViewHolder =
        ItemViewHolder(view, adapter)

    /**
     * Every view is looked up by id with !!, so the layout must contain name, tvStatus, image,
     * delete and searchSimilar or binding throws. Listeners are reset on each bind, so a recycled
     * holder always calls this item's callbacks; a missing status_remind_info leaves the status
     * text null.
     */
    override fun bindViewHolder(adapter: ItemAdapter<AdapterItem2<*>>, holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        holder.itemView.findViewById<TextView>(R.id.name)!!.text = ssu.name
        holder.itemView.findViewById<TextView>(R.id.tvStatus)!!.text = ssu.status_remind_info?.status_show_name
        val image = holder.itemView.findViewById<ImageView>(R.id.image)!!
        CartImages.load(image, ssu.img_url, placeholder)
        holder.itemView.findViewById<View>(R.id.name)!!.setOnClickListener(onItemClick)
        image.setOnClickListener(onImageClick)
        holder.itemView.findViewById<View>(R.id.delete)!!.setOnClickListener(onDeleteClick)
        holder.itemView.findViewById<View>(R.id.searchSimilar)!!.setOnClickListener(onActionClick)
    }
}
