/*
 * Singleton one-argument action that checks the Context is non-null, then calls accountManage() on
 * the IKeyCustomerAccountManager proxy from RouterClassHelperKt.newProxy. The Context is not
 * otherwise used.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import kotlin.Unit;

import android.content.Context;

import com.telbevik.keycustomer.router.RouterClassHelperKt;
import com.telbevik.keycustomer.router.account.IKeyCustomerAccountManager;

@Metadata
public final class AccountManageAction extends Lambda implements Function1 {
    public static final AccountManageAction INSTANCE = new AccountManageAction();

    public AccountManageAction() {
        super(1);
    }

    public final void invoke(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "it");
        RouterClassHelperKt.newProxy(IKeyCustomerAccountManager.class).accountManage();
    }

    @Override
    public Object invoke(Object o) {
        // Untyped Function1 entry: it casts to Context, so other argument types fail here, and it
        // returns Unit.INSTANCE because the typed invoke returns nothing.
        invoke((Context) o);
        return Unit.INSTANCE;
    }
}
