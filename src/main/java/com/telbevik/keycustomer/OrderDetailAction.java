/*
 * Singleton action that checks the Context is non-null and calls orderDetail on the
 * IKeyCustomerOrder proxy with fixed arguments.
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
public final class OrderDetailAction extends Lambda implements Function1 {
    public static final OrderDetailAction INSTANCE = new OrderDetailAction();

    public OrderDetailAction() {
        super(1);
    }

    public final void invoke(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "it");
        // The arguments are an id string, zero and two empty strings, and the id matches the one
        // used by the success and logistics actions.
        RouterClassHelperKt.newProxy(IKeyCustomerOrder.class).orderDetail("10000374007", 0, "", "");
    }

    @Override
    public Object invoke(Object o) {
        invoke((Context) o);
        return Unit.INSTANCE;
    }
}
