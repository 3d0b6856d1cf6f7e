/*
 * Mirrors the latest server cart as a map from unique_id to product so that product lists can look
 * up quantities and reminders. As a CartListener, onCartLoaded rebuilds the whole map from each
 * response and then tells CartRemindManager to refresh the rows. Errors and snapshots leave the
 * map unchanged.
 */
package com.telbevik.keycustomer

import com.telbevik.keycustomer.domain.StatusRemindInfo
import com.telbevik.keycustomer.ui.order.settlement.bean.SnapshotIdResult
import com.telbevik.keycustomer.ui.shoppingcart.entity.SSUBean
import com.telbevik.keycustomer.ui.shoppingcart.entity.ShoppingCartListResponse

/**
 * 本地购物车数据：每次拿到服务端购物车后，按 unique_id 记下每件有效商品，供商品列表显示数量和提醒
 */
class TaskStore : ShoppingCartManager.CartListener {

    /**
     * A LinkedHashMap keeps products in the order the response lists them.
     */
    val cartMap: MutableMap<String, SSUBean> = LinkedHashMap()

    override fun onCartLoaded(data: ShoppingCartListResponse, id: Int) {
        // The map is cleared first, so a product that is gone from the new response no longer
        // reports a quantity. Null lists at any level are skipped, so an empty response leaves the
        // map empty.
        cartMap.clear()
        data.delivery_list?.forEach { delivery ->
            delivery.activity_group?.forEach { group ->
                group.goods_list?.forEach { cartMap[it.unique_id] = it }
            }
        }
        // 服务端购物车回来了：商品行和购物车角标按新数量刷新
        CartRemindManager.getInstance().notifyPositionChanged()
    }

    override fun onError(throwable: Throwable) {
    }

    override fun onSnapshot(data: SnapshotIdResult) {
    }

    /**
     * An id that is not in the cart, including null, reads as quantity 0.
     */
    fun getNum(uniqueId: String?): Int = cartMap[uniqueId]?.num ?: 0

    /**
     * Looks the product up with the same unique_id key as getNum. An unknown id returns null.
     */
    fun getStatusRemindInfo(ssuId: String?): StatusRemindInfo? = cartMap[ssuId]?.status_remind_info

    fun getSize(): Int = cartMap.size

    fun clear() {
        cartMap.clear()
    }
}
