/*
 * The header row of a combo-purchase group in the cart. bindHeader fills the checkbox, title and
 * item count, and is shared with SuitHeaderItem so both headers behave the same.
 */
package com.telbevik.keycustomer

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telbevik.keycustomer.ui.shoppingcart.entity.ActivityGroupBean

/**
 * 组合购分组的头：勾选框（勾选整个组合）、组合名和“共 N 类商品”
 */
class SuitGroupHeaderItem(
    val checkStatus: ActivityGroupState.CheckAllStatus,
    private val group: ActivityGroupBean
) : AdapterItem<ItemViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.cart_item_suit_header

    override fun createViewHolder(view: View, adapter: ItemAdapter<AdapterItem2<*>>): ItemViewHolder =
        ItemViewHolder(view, adapter)

    override fun bindViewHolder(adapter: ItemAdapter<AdapterItem2<*>>, holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        // The first goods entry supplies the name and the count. Without it, the name falls back
        // to the group desc and the count is 0; a first entry with 3 suits shows "共 3 类商品".
        val outer = group.goods_list?.getOrNull(0)
        bindHeader(holder, checkStatus, outer?.name ?: group.desc, outer?.suits_ssu_list?.size ?: 0)
    }

    companion object {
        @JvmStatic
        fun bindHeader(holder: ItemViewHolder, status: ActivityGroupState.CheckAllStatus, name: String?, count: Int) {
            // The non-null assertions fail at bind time if the layout lacks these ids.
            val checkbox = holder.itemView.findViewById<ImageView>(R.id.checkbox)!!
            checkbox.isSelected = status.isChecked()
            // Each tap flips the current state, updates the box at once, stores the new value in
            // status, and reports the row's adapter position with that value to checkListener.
            checkbox.setOnClickListener {
                val checked = !status.isChecked()
                checkbox.isSelected = checked
                status.setChecked(checked)
                status.checkListener.invoke(holder.adapterPosition, checked)
            }
            holder.itemView.findViewById<TextView>(R.id.title)!!.text = name
            holder.itemView.findViewById<TextView>(R.id.tvDesc)!!.text = "共 $count 类商品"
        }
    }
}
