/*
 * Stateless click listener that navigates through the service-located router to the freight rule
 * URL, with a fixed string as the first argument.
 */
package com.telbevik.keycustomer

import android.view.View
import com.telbevik.keycustomer.router.IKeyCustomerRouterCenter

/**
 * 路由导航点击监听器
 */
object RouterNavigateClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        ServiceLocator.get<IKeyCustomerRouterCenter>()
            .navigateWithUrl("n.8.1195.0", UrlMap.freightRuleUrl)
    }
}
