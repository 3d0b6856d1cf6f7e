/*
 * Searches for items similar to an unavailable one: it first records a tracking event bound to the
 * search-similar view, then runs a search through the service-located search module using the
 * item's name.
 */
package com.telbevik.keycustomer

import android.widget.TextView
import com.telbevik.keycustomer.router.search.IKeyCustomerSearch
import com.telbevik.keycustomer.ui.shoppingcart.entity.SSUBean
import com.telbevik.keycustomer.ui.shoppingcart.entity.ShoppingCartListResponse

/**
 * 无效SSU搜索动作监听器
 */
class InvalidSsuSearchAction(
    private val invalidSsu: SSUBean,
    private val fragment: ShoppingCartFragment,
    private val shoppingCartListResponse: ShoppingCartListResponse?,
    private val shoppingCartDeliveryInvalidItem: DeliveryInvalidItem,
    private val list: List<Any>
) : () -> Unit {
    override fun invoke() {
        // Edit mode suppresses both the tracking event and the search.
        if (fragment.isEditMode()) return

        val key = "n.8.123.${invalidSsu.unique_id}"
        // requireView throws if the fragment has no view, so this must run while that view exists.
        val tracker = TrackHelper.bind(fragment.requireView().findViewById<TextView>(R.id.searchSimilar))
        tracker.setEventId("n.3421.6887.0")
        tracker.setParams(TrackParams().apply { put("ssu_id", invalidSsu.ssu_id) })
        tracker.track()

        // A null name is replaced by an empty string before searching.
        ServiceLocator.get<IKeyCustomerSearch>().search(invalidSsu.bi_name ?: "")
    }
}
