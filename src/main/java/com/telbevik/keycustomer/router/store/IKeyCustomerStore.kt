/*
 * Groups the store page routes into one interface, so callers open store pages through method
 * calls instead of building URIs. LoginTmpActivity gets an implementation from
 * RouterService.createDefault and calls selectStore on it.
 */
package com.telbevik.keycustomer.router.store

import com.telbevik.keycustomer.StaffType
import com.telbevik.keycustomer.ui.store.detail.entity.StoreDetailsBean

/**
 * 描述：门店相关页面
 */
interface IKeyCustomerStore {
    fun addStore()

    fun changeStore()

    /**
     * LoginTmpActivity passes StoreStatus.normal() when the account must pick a store. Otherwise
     * it passes the status from onLoginTransit when that status is neither the default nor the
     * network status.
     */
    fun selectStore(status: Int?)

    fun storeInvite(storeBranchName: String)

    fun storeEditStaff(
        staffType: StaffType,
        storeId: String,
        membersBean: StoreDetailsBean.MembersBean,
        isSuperAdmin: Boolean
    )

    fun storeAddrCitySelect()

    fun storeAddrCitySearch()

    fun storePoiAddrSearch(currCity: String)

    fun storeDeliveryAddr(
        lat: String?,
        lng: String?,
        addrInfo: StoreDetailsBean.VerifyFieldsBean.AddressBean?,
        poiName: String,
        poiAddress: String
    )

    fun storeDeliveryTime(
        startTime: String,
        endTime: String,
        receiveStartTime: StoreDetailsBean.VerifyFieldsBean.ReceiveStartTimeBean
    )

    fun storeFacadePhotos()

    fun storeBusinessLicense(status: Int)

    fun storeDetails()

    fun addStoreGuide()
}
