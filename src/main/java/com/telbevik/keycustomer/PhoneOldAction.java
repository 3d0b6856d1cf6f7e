/*
 * Singleton action that matches the phone action but calls telOld instead of tel on the
 * IKeyCustomerPhone proxy, with the same fixed number string.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import kotlin.Unit;

import android.content.Context;

import com.telbevik.keycustomer.router.RouterClassHelperKt;
import com.telbevik.keycustomer.router.phone.IKeyCustomerPhone;
import com.telbevik.keycustomer.unittest.TestDrivenActivity;

@Metadata
public final class PhoneOldAction extends Lambda implements Function1 {
    public static final PhoneOldAction INSTANCE = new PhoneOldAction();

    public PhoneOldAction() {
        super(1);
    }

    public final void invoke(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "it");
        // The Context argument is only null-checked. The activity passed on is whatever
        // TestDrivenActivity.Companion.getActivity() returns at call time.
        RouterClassHelperKt.newProxy(IKeyCustomerPhone.class).telOld(TestDrivenActivity.Companion.getActivity(), "13000000000");
    }

    @Override
    public Object invoke(Object o) {
        invoke((Context) o);
        return Unit.INSTANCE;
    }
}
