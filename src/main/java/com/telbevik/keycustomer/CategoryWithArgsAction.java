/*
 * Singleton action like the plain category one, except that it calls category with two fixed
 * string arguments on the IKeyCustomerMain proxy after checking the Context is non-null.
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
public final class CategoryWithArgsAction extends Lambda implements Function1 {
    public static final CategoryWithArgsAction INSTANCE = new CategoryWithArgsAction();

    public CategoryWithArgsAction() {
        super(1);
    }

    public final void invoke(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "it");
        // Both arguments are constants, so every invocation makes the same call whatever Context
        // is given.
        RouterClassHelperKt.newProxy(IKeyCustomerMain.class).category("1142", "1145");
    }

    @Override
    public Object invoke(Object o) {
        invoke((Context) o);
        return Unit.INSTANCE;
    }
}
