/*
 * Opens the shopping cart page. It builds a router URI from the cart path and navigates with a
 * Context looked up from ServiceLocator, sending no extras.
 */
package com.telbevik.keycustomer.router.shopping.cart;

import android.content.Context;

import com.telbevik.keycustomer.RouterNavigator;
import com.telbevik.keycustomer.ServiceLocator;
import com.telbevik.keycustomer.router.MCRouterPath;

public final class KeyCustomerShoppingCartImpl implements IKeyCustomerShoppingCart {

    @Override
    public void shoppingCart() {
        Context context = ServiceLocator.get(Context.class);
        RouterNavigator.build(context, MCRouterPath.Companion.createRouterUri(MCRouterPath.shoppingCart)).navigate();
    }
}
