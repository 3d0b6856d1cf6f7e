/*
 * Opens an activity-selection popup for one cart item, unless the cart is in edit mode. The popup
 * gets the group's current activity id, the item's unique id and the candidate list. It reports
 * back through two callbacks: one switches the item's activity in the view model, the other passes
 * a tapped activity to the fragment.
 */
package com.telbevik.keycustomer

import android.view.View
import com.telbevik.keycustomer.ui.shoppingcart.entity.ActivityBean
import com.telbevik.keycustomer.ui.shoppingcart.entity.ActivityGroupBean
import com.telbevik.keycustomer.ui.shoppingcart.entity.SSUBean

/**
 * 活动选择点击监听器
 */
class ActivitySelectClickListener(
    private val list: List<ActivityBean>,
    private val ssu: SSUBean,
    private val fragment: ShoppingCartFragment,
    private val activityGroupItem: ActivityGroupItem,
    private val activityGroupBean: ActivityGroupBean
) : (View) -> Unit {
    override fun invoke(view: View) {
        // In edit mode the tap does nothing and no popup is built.
        if (fragment.isEditMode()) return

        ActivitySelectPopup(
            { ssuId, activityId ->
                fragment.viewModel.changeSsuActivity(
                    ssuId,
                    activityId
                )
            },
            { activityId ->
                fragment.onActivityClick(activityId)
            }
        ).showPopup(
            view.context,
            ActivitySelectPopup.Data(
                activityGroupBean.activity_id,
                ssu.unique_id,
                list
            )
        )
    }
}
