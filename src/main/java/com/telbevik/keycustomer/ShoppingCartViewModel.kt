/*
 * Each public action forwards to the ShoppingCartManager singleton, and results return through the
 * CartListener callbacks, which clear the flags and publish into LiveData. cartList also marks
 * whether anything has loaded yet: refresh and onError both branch on it being null. manager is a
 * getter, so every call reads getInstance() afresh.
 */
package com.telbevik.keycustomer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telbevik.keycustomer.ui.order.settlement.bean.SnapshotIdResult
import com.telbevik.keycustomer.ui.shoppingcart.entity.ShoppingCartListResponse
import com.telbevik.keycustomer.ui.shoppingcart.entity.net.ShoppingCartParam

/**
 * 购物车页的数据：所有请求交给 ShoppingCartManager 排队执行，结果通过 CartListener 回到这里
 */
class ShoppingCartViewModel : ViewModel(), ShoppingCartManager.CartListener {

    /** 下拉刷新中 */
    val loading = MutableLiveData<Boolean>()

    /** 整页加载中 */
    val refreshing = MutableLiveData<Boolean>()

    /** true：请求失败且没有可显示的购物车（显示无网络页） */
    val netStat = MutableLiveData<Boolean>()

    /**
     * Set by onSnapshot after requestSnapshot, and holds the last result.
     */
    val snapshot = MutableLiveData<SnapshotIdResult>()

    val cartList = MutableLiveData<ShoppingCartListResponse>()

    private val manager: ShoppingCartManager
        get() = ShoppingCartManager.getInstance()

    fun refresh() {
        // The first refresh with no list raises both loading and refreshing. Later refreshes raise
        // only loading, so the current list stays on screen.
        loading.value = true
        // 还没有数据时整页显示加载
        if (cartList.value == null) {
            refreshing.value = true
        }
        manager.requestCartList()
    }

    fun updateCheckStatus(ssuList: ShoppingCartParam.SSUList<ShoppingCartParam.SSUStatus>) {
        // Empty lists are dropped here, so the manager is never asked to update zero items.
        if (ssuList.ssu_list.isNotEmpty()) {
            manager.updateStatuses(ssuList)
        }
    }

    fun updateItemStatus(uniqueId: String, status: Int) {
        manager.updateStatus(uniqueId, status)
    }

    /**
     * num 为 0 即删除
     */
    fun updateNum(uniqueId: String, num: Int, listType: String?) {
        manager.modifySsu(uniqueId, num, listType)
    }

    fun deleteItems(ssuList: ShoppingCartParam.SSUList<ShoppingCartParam.SSUModify>) {
        // Deletion always goes through modifySsuList tagged with DELETE_ID.
        manager.modifySsuList(ssuList, DELETE_ID)
    }

    /**
     * 商品改参加另一个促销活动
     */
    fun changeSsuActivity(uniqueId: String, activityId: String) {
        manager.chooseActivity(uniqueId, activityId)
    }

    fun clearInvalid() {
        manager.clearCart()
    }

    fun requestSnapshot() {
        refreshing.value = true
        manager.requestSnapshot()
    }

    override fun onCartLoaded(data: ShoppingCartListResponse, id: Int) {
        loading.value = false
        refreshing.value = false
        // A successful load clears the no-network state even if an earlier request failed.
        netStat.value = false
        cartList.value = data
    }

    override fun onError(throwable: Throwable) {
        loading.value = false
        refreshing.value = false
        // The no-network page shows only when nothing was ever loaded. With a list already cached,
        // the old data stays and at most a toast appears.
        netStat.value = cartList.value == null
        // 服务端的业务错误（如超出可购数量）提示它的原话
        val msg = throwable.message
        if (!msg.isNullOrEmpty()) {
            DialogHelper.showToast(msg)
        }
    }

    override fun onSnapshot(data: SnapshotIdResult) {
        // Clears the full-page flag that requestSnapshot raised; loading is left untouched.
        refreshing.value = false
        snapshot.value = data
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters from the singleton manager when the ViewModel is cleared.
        manager.removeListener(this)
    }

    companion object {
        const val DELETE_ID = 1
    }
}
