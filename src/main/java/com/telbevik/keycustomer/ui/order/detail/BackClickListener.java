/*
 * Click handler for a list row's back container. It keeps the row data given at construction, and
 * on each click it fetches the router center from the service locator and passes it that row's
 * ivBack string.
 */
package com.telbevik.keycustomer.ui.order.detail;

import android.view.View;

import kotlin.Metadata;
import com.telbevik.keycustomer.ServiceLocator;
import kotlin.jvm.internal.Intrinsics;
import com.telbevik.keycustomer.router.IKeyCustomerRouterCenter;

/**
 * Opens the item's back URL through the router center.
 */
@Metadata
public final class BackClickListener implements View.OnClickListener {
    public final SimpleItemInfo.SimpleItemData item;

    @Override
    public final void onClick(View view) {
        Object routerCenter = ServiceLocator.getService(IKeyCustomerRouterCenter.class);
        // A missing router service raises a null-pointer error here, so the click is not silently
        // ignored.
        if (routerCenter == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        ((IKeyCustomerRouterCenter) routerCenter).navigateWithUrl(this.item.getIvBack());
    }

    public BackClickListener(SimpleItemInfo.SimpleItemData simpleItemData) {
        this.item = simpleItemData;
    }
}
