/*
 * Singleton action that checks its Context is non-null, then calls orderList with the status
 * string "all" on the IKeyCustomerOrder proxy.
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
public final class OrderAllAction extends Lambda implements Function1 {
    public static final OrderAllAction INSTANCE = new OrderAllAction();

    public OrderAllAction() {
        super(1);
    }

    public final void invoke(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "it");
        // Four sibling actions differ only in this string: unpaid, unsend, unreceive and received.
        RouterClassHelperKt.newProxy(IKeyCustomerOrder.class).orderList("all");
    }

    @Override
    public Object invoke(Object o) {
        invoke((Context) o);
        return Unit.INSTANCE;
    }
}
