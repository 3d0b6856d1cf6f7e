/*
 * Click handler for an unselected store row in ChangeStoreActivity, called with the store id. A
 * switch is offered only when both the group status and the store status are "1". In that case it
 * sends a tracking event with company_id and asks the activity to confirm. Any other status shows
 * the unavailable dialog.
 */
package com.telbevik.keycustomer.ui.store.change

import com.telbevik.keycustomer.StoreListResult
import com.telbevik.keycustomer.TrackParams
import com.telbevik.keycustomer.ui.store.select.bean.Company
import com.telbevik.keycustomer.ui.store.select.bean.CompanyGroup

class StoreClickListener(private val company: Company, private val companyGroup: CompanyGroup, private val activity: ChangeStoreActivity, private val storeList: ArrayList<Company>, private val result: StoreListResult) : (String) -> Unit {
	override fun invoke(storeId: String) {
		if ("1" == companyGroup.group_status) {
			if ("1" == company.store_status) {
				val pageBehavior = activity.pageInfo.newEvent()
				pageBehavior.setSpm("n.3801.7265.0")
				val extras = TrackParams()
				extras.put("company_id", storeId)
				pageBehavior.setParams(extras)
				pageBehavior.send()
				activity.ensureChangeStore(company.name, storeId)
			} else {
				activity.showStoreUnavailable()
			}
		} else {
			activity.showStoreUnavailable()
		}
	}
}
