/*
 * Defines the request bodies for the cart calls and turns cart adapter rows into quantity-change
 * or check-status bodies. getItemWithModifyNum handles ModifiableCartItem and ActivityGroupItem
 * rows, and it builds a body only for rows that are checked. getItemWithStatus also handles
 * CartItemWithStatus rows. It ignores the row's current check state and sends the requested state
 * as 1 or 0. Any other row type gives null, so callers can skip that row.
 */
package com.telbevik.keycustomer.ui.shoppingcart.entity.net

import com.telbevik.keycustomer.ActivityGroupItem
import com.telbevik.keycustomer.AdapterItem2
import com.telbevik.keycustomer.CartItemWithStatus
import com.telbevik.keycustomer.ModifiableCartItem

/**
 * 类说明: 购物车接口传参
 */
interface ShoppingCartParam {
    //SSU通用对象
    data class SSUList<T>(val ssu_list: List<T>)

    //SSU数量修改
    data class SSUModify(val unique_id: String, val num: Int, val list_type: String?)

    //SSU商品选中状态
    data class SSUStatus(val unique_id: String, val status: Int)

    //选择指定的活动
    data class ChooseActivity(val unique_id: String, val activity_id: String)

    companion object{
        /**
         * With isClear the body carries num 0 instead of the current count. For example, a checked
         * row holding 3 gives SSUModify(id, 0, list_type), and an unchecked row gives null.
         */
        fun getItemWithModifyNum(item: AdapterItem2<*>, isClear: Boolean = false): ShoppingCartParam.SSUModify? {
            if (item is ModifiableCartItem) {
                return if (item.status.isChecked()) ShoppingCartParam.SSUModify(
                        item.ssuBean.unique_id,
                        if (isClear) 0 else item.ssuBean.num,
                        item.ssuBean.list_type
                ) else null
            } else if (item is ActivityGroupItem) {
                // An activity group is sent as its first SSU. A group with no first SSU gives no
                // body.
                val ssu = item.firstSsu
                return if (ssu != null && item.status.isChecked()) ShoppingCartParam.SSUModify(
                        ssu.unique_id,
                        if (isClear) 0 else ssu.num,
                        ssu.list_type
                ) else null
            }
            return null
        }


        /**
         * checked defaults to false, so a call without it sends status 0 for the row.
         */
        fun getItemWithStatus(item: AdapterItem2<*>, checked: Boolean = false): ShoppingCartParam.SSUStatus? {
            if (item is ModifiableCartItem) {
                return ShoppingCartParam.SSUStatus(item.ssuBean.unique_id, if (checked) 1 else 0)
            } else if (item is ActivityGroupItem) {
                val ssu = item.firstSsu
                return if (ssu == null) null else ShoppingCartParam.SSUStatus(ssu.unique_id, if (checked) 1 else 0)
            } else if (item is CartItemWithStatus) {
                // A gift-group item sends its group's unique id.
                return ShoppingCartParam.SSUStatus(item.giftsGroupBean.unique_id, if (checked) 1 else 0)
            }
            return null
        }

    }
}
