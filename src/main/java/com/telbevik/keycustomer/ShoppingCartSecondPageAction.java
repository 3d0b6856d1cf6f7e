/*
 * Singleton action that checks its Context is non-null, then calls shoppingCart() on the
 * IKeyCustomerShoppingCart proxy from RouterClassHelperKt.newProxy.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import kotlin.Unit;

import android.content.Context;

import com.telbevik.keycustomer.router.RouterClassHelperKt;
import com.telbevik.keycustomer.router.shopping.cart.IKeyCustomerShoppingCart;

@Metadata
public final class ShoppingCartSecondPageAction extends Lambda implements Function1 {
    public static final ShoppingCartSecondPageAction INSTANCE = new ShoppingCartSecondPageAction();

    public ShoppingCartSecondPageAction() {
        super(1);
    }

    public final void invoke(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "it");
        RouterClassHelperKt.newProxy(IKeyCustomerShoppingCart.class).shoppingCart();
    }

    @Override
    public Object invoke(Object o) {
        // Untyped Function1 entry: the cast rejects non-Context arguments, and Unit.INSTANCE is
        // returned because the typed invoke is void.
        invoke((Context) o);
        return Unit.INSTANCE;
    }
}
