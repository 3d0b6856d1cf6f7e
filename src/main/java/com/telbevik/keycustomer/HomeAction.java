/*
 * Singleton action that checks its Context is non-null and then calls home() on the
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
public final class HomeAction extends Lambda implements Function1 {
    public static final HomeAction INSTANCE = new HomeAction();

    public HomeAction() {
        super(1);
    }

    public final void invoke(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "it");
        RouterClassHelperKt.newProxy(IKeyCustomerMain.class).home();
    }

    @Override
    public Object invoke(Object o) {
        // Untyped Function1 entry: it casts to Context and returns Unit.INSTANCE, as a Kotlin Unit
        // function must.
        invoke((Context) o);
        return Unit.INSTANCE;
    }
}
