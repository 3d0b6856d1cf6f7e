/*
 * Singleton action that checks the Context is non-null, then calls serviceCenter() on the
 * IKeyCustomerUser proxy from RouterClassHelperKt.newProxy.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import kotlin.Unit;

import android.content.Context;

import com.telbevik.keycustomer.router.RouterClassHelperKt;
import com.telbevik.keycustomer.router.user.IKeyCustomerUser;

@Metadata
public final class ServiceCenterAction extends Lambda implements Function1 {
    public static final ServiceCenterAction INSTANCE = new ServiceCenterAction();

    public ServiceCenterAction() {
        // Arity 1 tells the Kotlin Lambda base class that the function takes a single argument.
        super(1);
    }

    public final void invoke(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "it");
        RouterClassHelperKt.newProxy(IKeyCustomerUser.class).serviceCenter();
    }

    @Override
    public Object invoke(Object o) {
        invoke((Context) o);
        return Unit.INSTANCE;
    }
}
