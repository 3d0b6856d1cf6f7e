/*
 * Singleton action that checks its Context is non-null, then hands the URL held in
 * UrlMap.newDemandUrl to navigateWithUrl on the IKeyCustomerRouterCenter proxy.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import kotlin.Unit;

import android.content.Context;

import com.telbevik.keycustomer.router.IKeyCustomerRouterCenter;
import com.telbevik.keycustomer.router.RouterClassHelperKt;

@Metadata
public final class DemandAction extends Lambda implements Function1 {
    public static final DemandAction INSTANCE = new DemandAction();

    public DemandAction() {
        super(1);
    }

    public final void invoke(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "it");
        RouterClassHelperKt.newProxy(IKeyCustomerRouterCenter.class).navigateWithUrl(UrlMap.newDemandUrl);
    }

    @Override
    public Object invoke(Object o) {
        // Bridge for untyped Function1 callers: a non-Context argument fails at the cast, and
        // Unit.INSTANCE is the required result.
        invoke((Context) o);
        return Unit.INSTANCE;
    }
}
