/*
 * Supplies the Context for the lazy field of KeyCustomerAccountManagerImpl by fetching the
 * registered Context from ServiceLocator.
 */
package com.telbevik.keycustomer.router.account;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import com.telbevik.keycustomer.ServiceLocator;

@Metadata
public final class KeyCustomerAccountManagerImpl$appContext$2 extends Lambda<Context> implements Function0<Context> {
    /**
     * One shared, stateless instance is passed to the lazy delegate.
     */
    public static final KeyCustomerAccountManagerImpl$appContext$2 INSTANCE = new KeyCustomerAccountManagerImpl$appContext$2();

    public KeyCustomerAccountManagerImpl$appContext$2() {
        super(0);
    }

    @Override
    public final Context invoke() {
        Object obj = ServiceLocator.get(Context.class);
        if (obj != null) {
            return (Context) obj;
        }
        // With no Context registered, this throws NullPointerException; the throw null below is
        // never reached.
        Intrinsics.throwNpe();
        throw null;
    }
}
