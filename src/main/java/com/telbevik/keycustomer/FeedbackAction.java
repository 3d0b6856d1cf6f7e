/*
 * Singleton action that, given a non-null Context, calls feedback() on the IKeyCustomerUser proxy
 * obtained through RouterClassHelperKt.newProxy.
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
public final class FeedbackAction extends Lambda implements Function1 {
    public static final FeedbackAction INSTANCE = new FeedbackAction();

    public FeedbackAction() {
        super(1);
    }

    public final void invoke(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "it");
        // The proxy is requested anew on each call, and the Context is only checked, never passed
        // along.
        RouterClassHelperKt.newProxy(IKeyCustomerUser.class).feedback();
    }

    @Override
    public Object invoke(Object o) {
        invoke((Context) o);
        return Unit.INSTANCE;
    }
}
