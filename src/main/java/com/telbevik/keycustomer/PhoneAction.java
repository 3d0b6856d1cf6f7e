/*
 * Singleton action that checks its Context is non-null, then calls tel on the IKeyCustomerPhone
 * proxy with an activity and a fixed number string.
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
public final class PhoneAction extends Lambda implements Function1 {
    public static final PhoneAction INSTANCE = new PhoneAction();

    public PhoneAction() {
        super(1);
    }

    public final void invoke(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "it");
        // The activity comes from TestDrivenActivity.Companion.getActivity(), not from the Context
        // parameter, which is only null-checked. If the two differ, tel still receives the
        // companion's activity.
        RouterClassHelperKt.newProxy(IKeyCustomerPhone.class).tel(TestDrivenActivity.Companion.getActivity(), "13000000000");
    }

    @Override
    public Object invoke(Object o) {
        invoke((Context) o);
        return Unit.INSTANCE;
    }
}
