/*
 * The quantity row under a combo, showing the subtotal and a quantity stepper. Changes on the
 * stepper are forwarded to the group callbacks, and in edit mode the stepper is hidden.
 */
package com.telbevik.keycustomer

import android.view.View
import android.widget.TextView
import com.telbevik.keycustomer.ui.shoppingcart.entity.SSUBean
import com.telbevik.keycustomer.view.widget.ShoppingCartOperationViewNew

/**
 * 组合购的数量行：小计和数量步进器（编辑模式下隐藏步进器）
 */
class SuitNumItem(
    private val state: ActivityGroupState,
    private val ssu: SSUBean,
    private val callbacks: ActivityGroupState.Callbacks
) : AdapterItem<ItemViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.cart_item_suit_num

    override fun createViewHolder(view: View, adapter: ItemAdapter<AdapterItem2<*>>): ItemViewHolder =
        ItemViewHolder(view, adapter)

    override fun bindViewHolder(adapter: ItemAdapter<AdapterItem2<*>>, holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        // A missing total amount shows only the label and the currency sign.
        holder.itemView.findViewById<TextView>(R.id.tv_subtotal)!!.text = "小计：\u00A5" + (ssu.total_amount ?: "")
        val operation = holder.itemView.findViewById<ShoppingCartOperationViewNew>(R.id.operation)!!
        if (state.isEditMode()) {
            // INVISIBLE rather than GONE keeps the row's layout in place, and the stepper is not
            // configured while hidden.
            operation.visibility = View.INVISIBLE
            return
        }
        operation.visibility = View.VISIBLE
        // Resetting first clears whatever a recycled stepper held before the new limit and count
        // are applied.
        operation.reset()
        // The limit is the available amount, or 999 when the remind info or its amount is missing;
        // for example, an available amount of 5 caps the stepper at 5.
        operation.setMaxNum(ssu.status_remind_info?.available_amount ?: 999)
        operation.updateView(ssu.num)
        operation.setOnNumberChangeListener { oldNum, newNum -> callbacks.onNumChange(oldNum, newNum) }
        // Out-of-bound attempts are reported separately through onNumExceed, with the old and new
        // counts.
        operation.setOnOutOfBoundListener { oldNum, newNum -> callbacks.onNumExceed(oldNum, newNum) }
    }
}
