/*
 * Singleton action that checks its Context is non-null and calls search with a fixed keyword
 * string on the IKeyCustomerSearch proxy.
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
public final class SearchKeywordAction extends Lambda implements Function1 {
    public static final SearchKeywordAction INSTANCE = new SearchKeywordAction();

    public SearchKeywordAction() {
        super(1);
    }

    public final void invoke(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "it");
        // This action uses the one-argument overload, while the plain search action calls search()
        // with no arguments.
        RouterClassHelperKt.newProxy(IKeyCustomerSearch.class).search("洋葱");
    }

    @Override
    public Object invoke(Object o) {
        invoke((Context) o);
        return Unit.INSTANCE;
    }
}
