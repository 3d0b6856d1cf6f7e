/*
 * Singleton action that checks its Context is non-null, then calls login() on the
 * IKeyCustomerLogin proxy created through RouterClassHelperKt.newProxy.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import kotlin.Unit;

import android.content.Context;

import com.telbevik.keycustomer.router.RouterClassHelperKt;
import com.telbevik.keycustomer.router.login.IKeyCustomerLogin;

@Metadata
public final class LoginAction extends Lambda implements Function1 {
    public static final LoginAction INSTANCE = new LoginAction();

    public LoginAction() {
        // Arity 1 tells the Kotlin Lambda base that this function takes exactly one argument.
        super(1);
    }

    public final void invoke(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "it");
        RouterClassHelperKt.newProxy(IKeyCustomerLogin.class).login();
    }

    @Override
    public Object invoke(Object o) {
        invoke((Context) o);
        return Unit.INSTANCE;
    }
}
