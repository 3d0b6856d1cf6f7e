/*
 * Singleton action that checks the Context is non-null and calls shoppingart() on the
 * IKeyCustomerMain proxy from RouterClassHelperKt.newProxy.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import kotlin.Unit;

import android.content.Context;

import com.telbevik.keycustomer.router.RouterClassHelperKt;
import com.telbevik.keycustomer.router.main.IKeyCustomerMain;

@Metadata
public final class ShoppingCartAction extends Lambda implements Function1 {
    public static final ShoppingCartAction INSTANCE = new ShoppingCartAction();

    public ShoppingCartAction() {
        super(1);
    }

    public final void invoke(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "it");
        // This call goes through IKeyCustomerMain, whereas the cart second page action uses
        // IKeyCustomerShoppingCart.shoppingCart().
        RouterClassHelperKt.newProxy(IKeyCustomerMain.class).shoppingart();
    }

    @Override
    public Object invoke(Object o) {
        invoke((Context) o);
        return Unit.INSTANCE;
    }
}
