/*
 * Supplies the application Context for KeyCustomerOrderImpl's lazy field by asking ServiceLocator
 * for the instance registered under Context.class. If nothing is registered, Intrinsics.throwNpe
 * throws a NullPointerException, so the final throw is never reached.
 */
package com.telbevik.keycustomer.router.order;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import com.telbevik.keycustomer.ServiceLocator;

@Metadata
public final class KeyCustomerOrderImpl$appContext$2 extends Lambda<Context> implements Function0<Context> {
    public static final KeyCustomerOrderImpl$appContext$2 INSTANCE = new KeyCustomerOrderImpl$appContext$2();

    public KeyCustomerOrderImpl$appContext$2() {
        super(0);
    }

    @Override
    public final Context invoke() {
        Object obj = ServiceLocator.get(Context.class);
        if (obj != null) {
            return (Context) obj;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
