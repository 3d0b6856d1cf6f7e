/*
 * Singleton action that checks its Context is non-null and calls the no-argument search() on the
 * IKeyCustomerSearch proxy.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import kotlin.Unit;

import android.content.Context;

import com.telbevik.keycustomer.router.RouterClassHelperKt;
import com.telbevik.keycustomer.router.search.IKeyCustomerSearch;

@Metadata
public final class SearchAction extends Lambda implements Function1 {
    public static final SearchAction INSTANCE = new SearchAction();

    public SearchAction() {
        super(1);
    }

    public final void invoke(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "it");
        RouterClassHelperKt.newProxy(IKeyCustomerSearch.class).search();
    }

    @Override
    public Object invoke(Object o) {
        // Untyped Function1 entry: a non-Context argument fails at the cast, and Unit.INSTANCE is
        // returned.
        invoke((Context) o);
        return Unit.INSTANCE;
    }
}
