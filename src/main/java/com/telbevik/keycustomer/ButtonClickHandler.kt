/*
 * Handles clicks on order-detail buttons using the button data tagged on each view: the "more"
 * button opens a popup of grouped buttons, and any other button goes to the registered listener.
 */
package com.telbevik.keycustomer

import android.view.View
import com.telbevik.keycustomer.domain.MyOrderItem
import com.telbevik.keycustomer.ui.order.detail.OrderDetailButtons

/**
 * 按钮点击处理器
 * 用于处理订单详情中所有按钮的点击事件
 */
class ButtonClickHandler(
    private val buttons: OrderDetailButtons
) : View.OnClickListener {

    override fun onClick(v: View) {
        val component = v.getTag(R.id.button_data) as MyOrderItem.ButtonComponents

        if (component.id == "more") {
            val moreGroup = v.getTag(R.id.button_more_group) as List<MyOrderItem.ButtonComponents>
            OrderDetailButtons.showMorePopup(buttons, v, moreGroup)
        } else {
            val listener = buttons.onButtonClickListener
            // If no listener is registered, nothing happens; otherwise the current order position
            // is passed along.
            listener?.onButtonClick(v, component, OrderDetailButtons.getCurrentOrderPos(buttons))
        }
    }

}
