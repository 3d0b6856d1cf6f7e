/*
 * Supplies the Context for the lazy field of KeyCustomerLoginImpl by fetching the registered
 * Context from ServiceLocator.
 */
package com.telbevik.keycustomer.router.login;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import com.telbevik.keycustomer.ServiceLocator;

@Metadata
public final class KeyCustomerLoginImpl$appContext$2 extends Lambda<Context> implements Function0<Context> {
    /**
     * A stateless shared instance used as the lazy initializer.
     */
    public static final KeyCustomerLoginImpl$appContext$2 INSTANCE = new KeyCustomerLoginImpl$appContext$2();

    public KeyCustomerLoginImpl$appContext$2() {
        super(0);
    }

    @Override
    public final Context invoke() {
        Object obj = ServiceLocator.get(Context.class);
        if (obj != null) {
            return (Context) obj;
        }
        // Throws NullPointerException when no Context is registered; the throw null that follows
        // is never reached.
        Intrinsics.throwNpe();
        throw null;
    }
}
