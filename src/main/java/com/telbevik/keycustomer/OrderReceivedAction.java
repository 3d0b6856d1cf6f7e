/*
 * Singleton action that checks its Context is non-null, then calls orderList("received") on the
 * IKeyCustomerOrder proxy from RouterClassHelperKt.newProxy.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import kotlin.Unit;

import android.content.Context;

import com.telbevik.keycustomer.router.RouterClassHelperKt;
import com.telbevik.keycustomer.router.order.IKeyCustomerOrder;

@Metadata
public final class OrderReceivedAction extends Lambda implements Function1 {
    public static final OrderReceivedAction INSTANCE = new OrderReceivedAction();

    public OrderReceivedAction() {
        super(1);
    }

    public final void invoke(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "it");
        RouterClassHelperKt.newProxy(IKeyCustomerOrder.class).orderList("received");
    }

    @Override
    public Object invoke(Object o) {
        // Untyped Function1 entry: the cast rejects non-Context arguments, and Unit.INSTANCE
        // serves as the return value.
        invoke((Context) o);
        return Unit.INSTANCE;
    }
}
