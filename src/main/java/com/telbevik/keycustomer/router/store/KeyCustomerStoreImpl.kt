/*
 * Sends the app to store pages by building router URIs from fixed path suffixes through
 * MCRouterPath.createRouterUri. Three methods call RouterNavigator.open directly. The others call
 * RouterNavigator.build, put each argument under a fixed key with a typed putter, then call start.
 * The target pages must read exactly these keys. Every route starts from the single application
 * context held in appContext, not from a caller's context.
 */
package com.telbevik.keycustomer.router.store

import android.content.Context

import com.telbevik.keycustomer.MainApp
import com.telbevik.keycustomer.RouterNavigator
import com.telbevik.keycustomer.StaffType
import com.telbevik.keycustomer.router.MCRouterPath
import com.telbevik.keycustomer.ui.store.detail.entity.StoreDetailsBean
import java.io.Serializable

class KeyCustomerStoreImpl : IKeyCustomerStore {
    /**
     * Taken once when the object is created, so MainApp.getInstance() must already return the
     * application at that point.
     */
    private val appContext: Context = MainApp.getInstance()

    override fun addStore() {
        RouterNavigator.open(appContext, MCRouterPath.createRouterUri("://store/add"))
    }

    override fun changeStore() {
        RouterNavigator.open(appContext, MCRouterPath.createRouterUri("://store/change"))
    }

    override fun selectStore(status: Int?) {
        // The Int? goes through putSerializable rather than putInt, unlike storeBusinessLicense,
        // which passes its non-null Int with putInt.
        RouterNavigator.build(appContext, MCRouterPath.createRouterUri("://store/select")).apply {
            putSerializable("status", status)
            start()
        }
    }

    override fun storeInvite(storeBranchName: String) {
        RouterNavigator.build(appContext, MCRouterPath.createRouterUri("://store/invite")).apply {
            putString("storeBranchName", storeBranchName)
            start()
        }
    }

    override fun storeEditStaff(
        staffType: StaffType,
        storeId: String,
        membersBean: StoreDetailsBean.MembersBean,
        isSuperAdmin: Boolean
    ) {
        // The flag is stored under "admin", not under its parameter name isSuperAdmin, so the
        // staff edit page must read that key.
        RouterNavigator.build(appContext, MCRouterPath.createRouterUri("://store/edit/staff")).apply {
            putSerializable("staffType", staffType)
            putString("storeId", storeId)
            putSerializable("membersBean", membersBean)
            putBoolean("admin", isSuperAdmin)
            start()
        }
    }

    override fun storeAddrCitySelect() {
        // This route takes no parameters, yet it goes through build(...).start() rather than open;
        // the same holds for storeAddrCitySearch and storeDetails.
        RouterNavigator.build(appContext, MCRouterPath.createRouterUri("://store/addr/city/select"))
            .start()
    }

    override fun storeAddrCitySearch() {
        RouterNavigator.build(appContext, MCRouterPath.createRouterUri("://store/addr/city/search"))
            .start()
    }

    override fun storePoiAddrSearch(currCity: String) {
        RouterNavigator.build(appContext, MCRouterPath.createRouterUri("://store/poi/addr/search")).apply {
            putString("currCity", currCity)
            start()
        }
    }

    override fun storeDeliveryAddr(
        lat: String?,
        lng: String?,
        addrInfo: StoreDetailsBean.VerifyFieldsBean.AddressBean?,
        poiName: String,
        poiAddress: String
    ) {
        // lat and lng are nullable and passed unchanged to putString. The address bean goes under
        // "addrVerifyInfo", a key that differs from its parameter name.
        RouterNavigator.build(appContext, MCRouterPath.createRouterUri("://store/delivery/addr")).apply {
            putString("lat", lat)
            putString("lng", lng)
            // A null addrInfo is passed through as null, because the target type is nullable
            // Serializable. The cast throws when AddressBean does not implement Serializable.
            putSerializable("addrVerifyInfo", addrInfo as Serializable?)
            putString("poiName", poiName)
            putString("poiAddress", poiAddress)
            start()
        }
    }

    override fun storeDeliveryTime(
        startTime: String,
        endTime: String,
        receiveStartTime: StoreDetailsBean.VerifyFieldsBean.ReceiveStartTimeBean
    ) {
        RouterNavigator.build(appContext, MCRouterPath.createRouterUri("://store/delivery/time")).apply {
            putString("startTime", startTime)
            putString("endTime", endTime)
            // Unlike addrInfo in storeDeliveryAddr, this bean is non-null and is passed without a
            // cast.
            putSerializable("receiveStartTime", receiveStartTime)
            start()
        }
    }

    override fun storeFacadePhotos() {
        RouterNavigator.open(appContext, MCRouterPath.createRouterUri("://store/facade/photos"))
    }

    override fun storeBusinessLicense(status: Int) {
        RouterNavigator.build(appContext, MCRouterPath.createRouterUri("://store/business/license")).apply {
            // The status is stored as "licenseStatus", not "status" as in selectStore, so readers
            // of the two pages use different keys.
            putInt("licenseStatus", status)
            start()
        }
    }

    override fun storeDetails() {
        RouterNavigator.build(appContext, MCRouterPath.createRouterUri("://store/detail")).start()
    }

    override fun addStoreGuide() {
        RouterNavigator.open(appContext, MCRouterPath.createRouterUri("://store/add/guide"))
    }
}
