/*
 * Navigates to a freight tip's app link on click, looking up the router through the service
 * locator each time.
 */
package com.telbevik.keycustomer

import android.view.View
import com.telbevik.keycustomer.router.IKeyCustomerRouterCenter
import com.telbevik.keycustomer.ui.shoppingcart.entity.FreightTipBean

/**
 * 运费提示链接点击监听器
 */
class FreightTipLinkClickListener(
    private val freightTip: FreightTipBean
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A tip without a link passes null to the router unchanged.
        ServiceLocator.get<IKeyCustomerRouterCenter>()
            .navigateWithUrl(freightTip.link?.app_link)
    }
}
