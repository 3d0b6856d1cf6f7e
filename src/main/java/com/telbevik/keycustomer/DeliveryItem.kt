/*
 * Header row for one delivery group in the cart. It shows the group name, a tip and a checkbox
 * whose state lives in the shared checkStatus rather than in the view.
 */
package com.telbevik.keycustomer

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telbevik.keycustomer.ui.shoppingcart.entity.DeliveryBean

/**
 * 购物车里一个配送分组的头：勾选框（整组勾选）、分组名、分组提示；子条目是各活动分组
 */
class DeliveryItem(
    val checkStatus: ActivityGroupState.CheckAllStatus,
    val bean: DeliveryBean,
    private val onTipClick: () -> Unit
) : AdapterItem<ItemViewHolder>(), ExpandableItem<SsuGroupItem> {

    override val subItems: MutableList<SsuGroupItem> = ArrayList()

    override fun getLayoutRes(): Int = R.layout.cart_item_delivery

    override fun createViewHolder(view: View, adapter: ItemAdapter<AdapterItem2<*>>): ItemViewHolder =
        ItemViewHolder(view, adapter)

    override fun bindViewHolder(adapter: ItemAdapter<AdapterItem2<*>>, holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        val checkbox = holder.itemView.findViewById<ImageView>(R.id.checkbox)!!
        // Read from checkStatus on every bind, so a recycled view shows the state of the group now
        // bound to it.
        checkbox.isSelected = checkStatus.isChecked()
        checkbox.setOnClickListener {
            // Flips the stored state and updates the view at once. It then reports the adapter
            // position and the new state so the owner can update the group's items. The position
            // can be -1 (NO_POSITION) while the row is being removed.
            val checked = !checkStatus.isChecked()
            checkbox.isSelected = checked
            checkStatus.setChecked(checked)
            checkStatus.checkListener.invoke(holder.adapterPosition, checked)
        }
        holder.itemView.findViewById<TextView>(R.id.title)!!.text = bean.delivery_name
        val tip = holder.itemView.findViewById<TextView>(R.id.tvDesc)!!
        val tipText = bean.tip?.title
        tip.text = tipText
        // A null or empty title hides the tip, so the row takes no space.
        tip.visibility = if (tipText.isNullOrEmpty()) View.GONE else View.VISIBLE
        tip.setOnClickListener { onTipClick() }
    }
}
